// Stand-in for the ads SDK's process-wide holder of the request configuration (outside code that can't be
// had). It starts with the unspecified configuration (-1, -1) and no listener.
package app.config;

import java.util.ArrayList;

import app.settings.LocaleConfig;

public class ConfigHolder {
    private static final ConfigHolder instance = new ConfigHolder();

    public final Object lock = new Object();
    public Object current = new LocaleConfig(-1, -1, null, new ArrayList());
    public Object listener;

    public static ConfigHolder getInstance() {
        return instance;
    }

    /** Hands the configuration to the SDK's listener; the stand-in has no SDK behind it. */
    public void applyConfig(LocaleConfig config) {
    }
}
