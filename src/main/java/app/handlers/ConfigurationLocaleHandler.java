/*
 * Keeps the app's locale in step when the device configuration changes, reading the follow-system
 * preference afresh on every change.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Configuration;

import app.configuration.ConfigurationHandler;
import app.locale.LocaleManager;
import app.storage.SharedPrefsLocaleStorage;

import helpers.LocaleHelpers;

/**
 * On a configuration change (kind 1): takes the new system locale; when following the system locale it is
 * stored and applied, otherwise the stored locale is applied again over the new configuration.
 */
public final class ConfigurationLocaleHandler implements ConfigurationHandler {

    public final LocaleManager manager;
    public final Context context;

    public ConfigurationLocaleHandler(LocaleManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void handleConfiguration(Configuration configuration) {
        // Set before the branch, so manager.locale always holds the new configuration's first
        // locale afterwards.
        manager.locale = LocaleHelpers.getFirstLocale(configuration);
        // storage must be a SharedPrefsLocaleStorage or the cast throws; a missing key counts as
        // not following the system.
        if (((SharedPrefsLocaleStorage) manager.storage).preferences.getBoolean("follow_system_locale_key", false)) {
            manager.persistLocale(context, manager.locale);
        } else {
            manager.localeUpdater.setLocale(context, manager.getLocale2());
        }
    }
}
