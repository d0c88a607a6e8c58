/*
 * Robolectric tests of the settings screens, reached from the loan list's menu through the
 * Navigation component. Each test starts LoansActivity with openSettings, then clicks ListView
 * rows with clickRow and reads them back with rows. openSettings must run first, since the other
 * helpers use the activity and nav fields it sets. The checks cover what is stored in Utils.prefs,
 * process-wide effects such as Locale.getDefault() and AppCompatDelegate's default night mode, and
 * the intent that restarts the app after a language change.
 */
package com.lorlabex.amortiza.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lorlabex.amortiza.MainApplication;
import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.loans.LoansActivity;

import app.locale.LocaleManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private LoansActivity activity;
    private NavController nav;

    /**
     * Runs the tasks queued on the main looper, such as navigation and fragment transactions;
     * every click is followed by it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app and opens the settings list from the loan list's menu. */
    private void openSettings() {
        // setup() takes the activity through create, start and resume, so the nav host and its
        // controller exist when looked up.
        activity = Robolectric.buildActivity(LoansActivity.class).setup().get();
        idle();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Clicking the menu item through the activity's shadow calls the options-item handler; the
        // assertion confirms that navigation reached the settings list.
        shadowOf(activity).clickMenuItem(R.id.settings_menu);
        idle();
        assertEquals(R.id.settingsListFragment, nav.getCurrentDestination().getId());
    }

    /**
     * performItemClick on the ListView's shadow calls its item-click listener for that position,
     * as a tap would.
     */
    private void clickRow(int listId, int position) {
        ListView list = activity.findViewById(listId);
        shadowOf(list).performItemClick(position);
        idle();
    }

    /**
     * One string per row: its text, plus " *" when the marker view is visible. Only child views
     * that are laid out are counted, so every row must fit on screen.
     */
    private List<String> rows(int listId, int textId, int markId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean marked = row.findViewById(markId).getVisibility() == View.VISIBLE;
            rows.add(((TextView) row.findViewById(textId)).getText() + (marked ? " *" : ""));
        }
        return rows;
    }

    @Test
    public void settingsListShowsItsRowsAndEachOpensItsScreen() {
        openSettings();
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
        // Here the marker is the row's icon: Language and Night mode show one, About does not.
        assertEquals(List.of("Language *", "Night mode *", "About"),
                rows(R.id.settings_list_lv, R.id.setting_name, R.id.setting_icon));

        int[] screens = {R.id.languageFragment, R.id.nightModeFragment, R.id.aboutFragment};
        // Each row opens its own screen. onSupportNavigateUp returns true when it pops back, which
        // must land on the settings list again before the next row is tried.
        for (int i = 0; i < screens.length; i++) {
            clickRow(R.id.settings_list_lv, i);
            assertEquals(screens[i], nav.getCurrentDestination().getId());
            assertTrue(activity.onSupportNavigateUp());
            idle();
            assertEquals(R.id.settingsListFragment, nav.getCurrentDestination().getId());
        }
    }

    @Test
    public void choosingALanguageStoresAppliesItAndRestartsTheApp() {
        openSettings();
        clickRow(R.id.settings_list_lv, 0);
        // In the default en-US locale English carries the selection mark.
        assertEquals(List.of("Deutsch", "English *", "Español", "Français", "Italiano", "Português"),
                rows(R.id.language_list_lv, R.id.language_name, R.id.language_selected));

        // The current language: nothing happens.
        clickRow(R.id.language_list_lv, 1);
        // Choosing the language already in use starts no activity.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        clickRow(R.id.language_list_lv, 0);
        SharedPreferences prefs = Utils.prefs;
        // The choice is stored as JSON that keeps the current country, US, with an empty variant.
        // Following the system locale is switched off.
        assertEquals("{\"language\":\"de\",\"country\":\"US\",\"variant\":\"\"}", prefs.getString("language_key", null));
        assertEquals(false, prefs.getBoolean("follow_system_locale_key", true));
        assertEquals(new Locale("de", "US"), Locale.getDefault());
        // German formatting groups thousands with "." and separates decimals with ",", so 1234.5
        // becomes "1.234,5".
        assertEquals("1.234,5", NumberFormat.getInstance().format(1234.5));
        Intent restart = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The restart starts LoansActivity as a new task that clears the old one, without an
        // animation.
        assertEquals(LoansActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION,
                restart.getFlags());
    }

    @Test
    public void languageListMarksTheCurrentLanguageOrEnglish() {
        // The locale is set to French-US before the activity starts, so the list opens with
        // Français marked.
        LocaleManager.setLocale$default(LocaleManager.instance, RuntimeEnvironment.getApplication(), "fr", "US", null, 8);
        openSettings();
        clickRow(R.id.settings_list_lv, 0);
        assertEquals(List.of("Deutsch", "English", "Español", "Français *", "Italiano", "Português"),
                rows(R.id.language_list_lv, R.id.language_name, R.id.language_selected));

        // Japanese is not in the list, so after going back and reopening the list, English is
        // marked instead.
        LocaleManager.setLocale$default(LocaleManager.instance, RuntimeEnvironment.getApplication(), "ja", "US", null, 8);
        activity.onSupportNavigateUp();
        idle();
        clickRow(R.id.settings_list_lv, 0);
        assertEquals(List.of("Deutsch", "English *", "Español", "Français", "Italiano", "Português"),
                rows(R.id.language_list_lv, R.id.language_name, R.id.language_selected));
    }

    @Test
    public void nightModeIsStoredAppliedAndReadBackAfterARestart() {
        openSettings();
        clickRow(R.id.settings_list_lv, 1);
        RadioButton systemDefault = activity.findViewById(R.id.radio_default);
        assertEquals("System default", systemDefault.getText().toString());
        // With no mode stored, "System default" is checked.
        assertTrue(systemDefault.isChecked());

        ((RadioButton) activity.findViewById(R.id.radio_dark)).performClick();
        // Choosing dark stores MODE_NIGHT_YES under "theme_mode" and applies it app-wide at once.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, Utils.prefs.getInt("theme_mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A new process applies the stored mode at start, and the screen shows it checked.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        LocaleManager.instance = null;
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        // Calling MainApplication.onCreate again reads the stored mode back and applies it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        openSettings();
        clickRow(R.id.settings_list_lv, 1);
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_dark)).isChecked());

        ((RadioButton) activity.findViewById(R.id.radio_light)).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        ((RadioButton) activity.findViewById(R.id.radio_default)).performClick();
        // System default is stored as MODE_NIGHT_FOLLOW_SYSTEM (−1), which differs from the 0 that
        // getInt returns when nothing is stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, Utils.prefs.getInt("theme_mode", 0));
    }

    @Test
    public void aboutShowsTheVersionNameAndCode() {
        openSettings();
        clickRow(R.id.settings_list_lv, 2);
        // The text is the version name followed by the version code in brackets.
        assertEquals("1.0 (1)", ((TextView) activity.findViewById(R.id.about_version_text)).getText().toString());
    }
}
