// Stand-in for the ad SDK's config store: flag values by name.
package adconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();
    public final FlagValues flagValues = new FlagValues();

    public static final class FlagValues {
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object read(String flag) {
            return values.get(flag);
        }
    }
}
