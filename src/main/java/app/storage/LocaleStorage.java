/*
 * Supplies the locale to use; SharedPrefsLocaleStorage reads it from preferences.
 */
package app.storage;

import java.util.Locale;

/**
 * Where the locale manager keeps the chosen locale.
 */
public interface LocaleStorage {
    Locale getLocale();
}
