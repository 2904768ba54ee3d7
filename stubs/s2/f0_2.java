// Stand-in for the consent service's providers: d() hands out what the provider holds.
package s2;

public class f0_2 {
    private final Object value;

    public f0_2(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
