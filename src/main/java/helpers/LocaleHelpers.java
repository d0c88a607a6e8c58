/*
 * Reads the primary locale from a Configuration and checks the running API level against a
 * minimum.
 */
package helpers;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Locale helpers of the locale manager: the first locale of a configuration and the API level check.
 */
public final class LocaleHelpers {

    public static Locale getFirstLocale(Configuration configuration) {
        if (isApiAtLeast(Build.VERSION_CODES.N)) {
            // From API 24 a configuration holds a locale list, and index 0 is the top preference.
            return configuration.getLocales().get(0);
        }
        // Before API 24 only the single, now deprecated, locale field exists.
        return configuration.locale;
    }

    public static boolean isApiAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    private LocaleHelpers() {
    }
}
