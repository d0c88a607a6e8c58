/*
 * Called with the new configuration; ConfigurationLocaleHandler reapplies the locale from it.
 */
package app.configuration;

import android.content.res.Configuration;

/**
 * Receives the new configuration of a configuration change.
 */
public interface ConfigurationHandler {
    void handleConfiguration(Configuration configuration);
}
