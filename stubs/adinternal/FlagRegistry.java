// Stand-in for the ad SDK's flag registry: puts each flag's default into the config store once.
package adinternal;

import android.content.Context;

import adconfig.ConfigStore;

public final class FlagRegistry {
    public static final String backgroundLoadFlag = "gads:app_open_background_load:enabled";

    public static void initialize(Context context) {
        ConfigStore.instance.flagValues.values.putIfAbsent(backgroundLoadFlag, Boolean.FALSE);
    }
}
