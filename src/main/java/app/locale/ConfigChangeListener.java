/*
 * Adapts Android component callbacks to a ConfigurationHandler, passing each configuration change,
 * after a null check, straight to the handler given at construction.
 */
package app.locale;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import app.configuration.ConfigurationHandler;

/**
 * Forwards configuration changes to a ConfigurationHandler. Low-memory callbacks are ignored.
 */
public final class ConfigChangeListener implements ComponentCallbacks {

    /**
     * Set once and never null-checked, so a null handler fails only when the first configuration
     * change arrives.
     */
    public final ConfigurationHandler delegate;

    public ConfigChangeListener(ConfigurationHandler callback) {
        this.delegate = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration throws here, before the handler is reached.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        this.delegate.handleConfiguration(newConfig);
    }

    @Override
    public void onLowMemory() {
    }
}
