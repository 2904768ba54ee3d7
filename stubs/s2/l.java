// Stand-in for the consent service's form data: its base URL (a) and its HTML page (b).
package s2;

public final class l {
    public final String a;
    public final String b;

    public l(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
