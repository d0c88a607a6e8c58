/*
 * Sets up app-wide state at startup. It installs a LocaleConfig in the shared ConfigHolder, then
 * opens "app_prefs" into Utils.prefs. Next it builds the singleton LocaleManager, hooked to
 * activity lifecycle and configuration changes. It then normalises the starting locale and
 * restores the saved theme mode. If the language code is not in LanguageCodes.codes, the locale
 * becomes English with the system country. Otherwise a country that differs from the system's is
 * replaced while the language is kept. Both corrections go through setLocale$default, which also
 * turns off following the system locale.
 */
package com.lorlabex.amortiza;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import theme.NightModeStore;
import app.locale.SwitchingProvider;
import app.locale.ConfigChangeListener;
import app.locale.LocaleManager;

import app.settings.LocaleConfig;

import app.config.ConfigHolder;
import app.config.ConfigListener;
import app.config.ViewUtilsImpl;

import app.storage.SharedPrefsLocaleStorage;

import app.lifecycle.ActivityLifecycleAdapter;

import settings.LanguageCodes;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import utils.Utils;

import app.handlers.ActivityLocaleHandler;
import app.handlers.ConfigurationLocaleHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Order matters: later steps read Utils.prefs and LocaleManager.instance, which are
 * set earlier in this method.
 */
public final class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Set Config
        ArrayList configValues = new ArrayList<>();
        List parsedValues = CollectionsKt.listOf("ABCDEF012345");
        // The list is cleared before filling so it holds exactly the parsed values.
        configValues.clear();
        configValues.addAll(parsedValues);
        LocaleConfig config = new LocaleConfig(
                0,
                0x01,
                "MA",
                configValues
        );

        ConfigHolder cls = ConfigHolder.getInstance();

        Objects.requireNonNull(cls);

        // The swap happens under the holder's lock. applyConfig runs only when a listener is
        // registered and the previous config's kind and flag were not 0 and 1.
        synchronized (cls.lock) {
            LocaleConfig old = (LocaleConfig) cls.current;

            cls.current = config;

            ConfigListener listener = (ConfigListener) cls.listener;

            if (listener != null && (old.kind != 0 || old.flag != 1)) {
                cls.applyConfig(config);
            }
        }

        // Save Prefs Here With Shared Preferences
        SharedPreferences sharedPrefs = this.getSharedPreferences(
                "app_prefs",
                Context.MODE_PRIVATE
        );

        Intrinsics.checkNotNullExpressionValue(
                sharedPrefs,
                "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)"
        );

        // Assigned before the theme step below, which reads Utils.prefs.
        Utils.prefs = sharedPrefs;

        Locale systemLocale = Locale.getDefault();
        // The storage uses the same "app_prefs" file name as Utils.prefs.
        SharedPrefsLocaleStorage storage = new SharedPrefsLocaleStorage(
                this,
                null,
                "app_prefs",
                2
        );

        ViewUtilsImpl companion = LocaleManager.companion;

        // A second initialisation throws instead of registering duplicate callbacks.
        boolean isNotInitialized = LocaleManager.instance == null;

        if (isNotInitialized) {

            LocaleManager manager = new LocaleManager(
                    storage,
                    new SwitchingProvider(8),
                    null
            );

            ActivityLocaleHandler callback = new ActivityLocaleHandler(manager, 2);

            this.registerActivityLifecycleCallbacks(
                    new ActivityLifecycleAdapter(callback)
            );

            ConfigurationLocaleHandler localeCallback = new ConfigurationLocaleHandler(manager, this, 1);

            ConfigChangeListener configListener = new ConfigChangeListener(localeCallback);

            this.registerComponentCallbacks(configListener);

            SharedPreferences storagePrefs = storage.preferences;
            boolean isFollowSystem = storagePrefs.getBoolean("follow_system_locale_key", false);
            // With follow-system set, the locale captured when LocaleManager loaded is used;
            // otherwise the stored locale is used.
            Locale startLocale = isFollowSystem ? manager.locale : storage.getLocale();

            // Writing the start locale back also pushes it to the SwitchingProvider, so it takes
            // effect before any activity starts.
            manager.persistLocale(this, startLocale);

            LocaleManager.instance = manager;

        } else {
            throw new IllegalStateException("Already initialized".toString());
        }

        // getLanguageCode maps legacy codes first, so a stored "iw" is checked as "he".
        if (!LanguageCodes.codes
                .contains(companion.getLocaleManager().getLanguageCode())) {

            LocaleManager manager = companion.getLocaleManager();
            String country = systemLocale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "systemLocale.country");
            // Mask 8 drops the null variant, leaving language "en" and the system country.
            LocaleManager.setLocale$default(
                    manager,
                    this,
                    "en",
                    country,
                    null,
                    8
            );
        }

        // Example: a stored en_US on a device set to GB becomes en_GB. After the English fallback
        // above the countries already match, so this step only runs when the language was kept.
        if (!Intrinsics.areEqual(companion.getLocaleManager().getLocale2().getCountry(),
                systemLocale.getCountry())) {

            LocaleManager manager = companion.getLocaleManager();
            String languageCode = companion.getLocaleManager().getLanguageCode();
            String country = systemLocale.getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "systemLocale.country");
            LocaleManager.setLocale$default(
                    manager,
                    this,
                    languageCode,
                    country,
                    null,
                    8
            );
        }

        // Set The Theme Mode
        NightModeStore defaults = NightModeStore.INSTANCE;
        int defaultThemeMode = NightModeStore.defaultThemeMode;
        SharedPreferences prefs = Utils.prefs;

        // Utils.prefs was assigned earlier in this method, so this branch is not taken here.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }

        // Falls back to NightModeStore.defaultThemeMode when no mode has been saved.
        int savedThemeMode = prefs.getInt("theme_mode", defaultThemeMode);
        // The saved mode is read with NightModeStore.defaultThemeMode as the default before being
        // applied.
        NightModeStore.setThemeMode(savedThemeMode);
    }
}
