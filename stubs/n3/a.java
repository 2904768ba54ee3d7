// Stand-in for the consent service's request parameters and their builder; c: the user is under the age of
// consent.
package n3;

public final class a {
    public boolean c;

    public a() {
    }

    public a(a builder) {
        this.c = builder.c;
    }
}
