// Stand-in for the ad SDK's feature switches: background loading is off.
package adinternal;

public final class Switches {
    public static final Switches backgroundLoading = new Switches(Boolean.FALSE);
    private final Object value;

    public Switches(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
