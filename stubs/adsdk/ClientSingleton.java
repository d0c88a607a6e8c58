// Stand-in for the ads SDK's client singleton: the flag values set.
package adsdk;

import java.util.HashMap;
import java.util.Map;

public class ClientSingleton {
    public static ClientSingleton INSTANCE = new ClientSingleton();

    public final Values flags = new Values();

    public static class Values {
        public final Map<FlagKey, Object> set = new HashMap<>();

        public Object get(FlagKey flag) {
            return set.containsKey(flag) ? set.get(flag) : flag.defaultValue;
        }
    }
}
