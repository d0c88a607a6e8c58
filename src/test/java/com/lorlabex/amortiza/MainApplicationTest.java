/*
 * These tests check what the application's start leaves behind: the config holder, the shared
 * preferences and the locale, which is stored as JSON. They also check that a stored locale is
 * matched against the app's languages, and that a configuration change either keeps the chosen
 * locale or follows the system, depending on a preference flag. Every test begins from one started
 * application. Tests that change the stored preferences call restart, which runs onCreate again
 * over those preferences.
 */
package com.lorlabex.amortiza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import app.config.ConfigHolder;
import app.locale.LocaleManager;
import app.settings.LocaleConfig;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /** Starts the application again as a new process would, over the stored preferences. */
    private void restart() {
        // The locale manager is cleared first because a second onCreate over a live manager
        // throws, as the first test shows.
        LocaleManager.instance = null;
        app.onCreate();
    }

    @Test
    public void startFillsTheHoldersAndAppliesLocaleAndNightMode() {
        LocaleConfig config = (LocaleConfig) ConfigHolder.getInstance().current;
        assertEquals(0, config.kind);
        assertEquals(1, config.flag);

        SharedPreferences prefs = app.getSharedPreferences("app_prefs", 0);
        assertSame(prefs, Utils.prefs);
        // On a first start the locale is written as JSON with an empty variant, here the en-US
        // default that Robolectric reports.
        assertEquals("{\"language\":\"en\",\"country\":\"US\",\"variant\":\"\"}", prefs.getString("language_key", null));
        assertEquals("en", LocaleManager.companion.getInstance().getLanguageCode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // This is the failure that restart avoids by clearing LocaleManager.instance beforehand.
        assertThrows(IllegalStateException.class, app::onCreate);
    }

    @Test
    public void storedLocaleIsCheckedAgainstTheLanguagesAndTheSystemCountry() {
        SharedPreferences prefs = Utils.prefs;
        // commit is synchronous, so the restart that follows reads these values. With following
        // the system turned off, the stored locale is the one that gets checked.
        prefs.edit().putString("language_key", "{\"language\":\"ja\",\"country\":\"JP\",\"variant\":\"\"}")
                .putBoolean("follow_system_locale_key", false).commit();
        restart();
        // Japanese is not among the languages, so the whole locale falls back to en-US.
        assertEquals(new Locale("en", "US"), LocaleManager.companion.getInstance().getLocale2());
        assertEquals(new Locale("en", "US"), Locale.getDefault());

        // A listed language keeps its language and takes the system's country.
        prefs.edit().putString("language_key", "{\"language\":\"fr\",\"country\":\"CA\",\"variant\":\"\"}").commit();
        restart();
        // The country is US rather than CA, because only the language is kept from the stored
        // value.
        assertEquals(new Locale("fr", "US"), LocaleManager.companion.getInstance().getLocale2());
        assertEquals(new Locale("fr", "US"), Locale.getDefault());
    }

    @Test
    public void configurationChangeKeepsTheChosenLocaleOrFollowsTheSystem() {
        Configuration german = new Configuration(app.getResources().getConfiguration());
        german.setLocale(new Locale("de", "DE"));
        // The JVM default is also set to German, so the next assertions show the app actively
        // setting it back, not merely leaving it alone.
        Locale.setDefault(new Locale("de", "DE"));
        app.onConfigurationChanged(german);
        // Following the system is still off, so the German configuration is overridden by the
        // chosen en-US, both in Locale.getDefault and in the resources.
        assertEquals(new Locale("en", "US"), Locale.getDefault());
        assertEquals(new Locale("en", "US"), app.getResources().getConfiguration().getLocales().get(0));

        // Once the flag is true, the same change is adopted, and the manager's locale moves with
        // it.
        Utils.prefs.edit().putBoolean("follow_system_locale_key", true).commit();
        app.onConfigurationChanged(german);
        assertEquals(new Locale("de", "DE"), Locale.getDefault());
        assertEquals(new Locale("de", "DE"), LocaleManager.companion.getInstance().getLocale2());
    }
}
