/*
 * Picks the night mode: a null choice takes the API-dependent default, and true or false picks
 * dark or light. The chosen int is saved under "theme_mode" and applied through AppCompatDelegate.
 */
package theme;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import utils.Utils;

/**
 * The night mode: its default (follow the system from API 29, the battery saver before), the stored choice
 * under "theme_mode" and its application through AppCompatDelegate.
 */
public final class NightModeStore {
    public static final NightModeStore INSTANCE = new NightModeStore();

    /**
     * Evaluated once at class initialization: API 29 and up follows the system, and older versions
     * follow the battery saver.
     */
    public static final int defaultThemeMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;

    public static void setThemeMode(int mode) {
        // AppCompat applies the new mode to its activities already running, recreating them when
        // needed.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** null follows the default, TRUE is dark, FALSE light. */
    public final void setNightMode(Boolean night) {
        // null gives defaultThemeMode, TRUE gives MODE_NIGHT_YES, and FALSE gives MODE_NIGHT_NO.
        int mode = night == null ? defaultThemeMode
                : night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // apply() writes the preference in the background and doesn't wait, so the mode is applied
        // right after without blocking.
        Utils.prefs.edit().putInt("theme_mode", mode).apply();
        setThemeMode(mode);
    }

    private NightModeStore() {
    }
}
