// Stand-in for a loaded app-open ad: its service proxy (a) and its full-screen callback holder (b).
package adinternal;

import p2.g_2;

public final class LoadedAd {
    public final p2.a a;
    public final g_2 b;

    public LoadedAd(p2.a a, g_2 b) {
        this.a = a;
        this.b = b;
    }
}
