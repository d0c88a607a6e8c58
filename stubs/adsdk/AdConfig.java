// Stand-in for the ads SDK's flag store (outside code that can't be had). Flags start off until set.
package adsdk;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {
    public static AdConfig instance = new AdConfig();

    public final Map<Object, Object> flags = new HashMap<>();

    public AdConfig() {
        flags.put(Flags.omidEnabled, Boolean.FALSE);
    }
}
