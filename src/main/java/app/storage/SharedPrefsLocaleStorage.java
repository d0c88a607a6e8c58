/*
 * Reads the saved locale from private shared preferences and falls back to a default chosen when
 * the object is built. Nothing here writes the key.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The chosen locale as JSON {language, country, variant} under "language_key" in the named preferences.
 * Bit 2 of defaultsMask takes the process default locale as the default.
 */
public final class SharedPrefsLocaleStorage implements LocaleStorage {

    public final SharedPreferences preferences;
    public final Locale defaultLocale;

    public SharedPrefsLocaleStorage(Context context, Locale defaultLocale, String prefName, int defaultsMask) {
        // Only the value-2 bit counts: a mask of 3 or 2 takes the process default, and a mask of 1
        // or 0 keeps the given locale.
        if ((defaultsMask & 2) != 0) {
            defaultLocale = Locale.getDefault();
        }
        this.defaultLocale = defaultLocale;
        // MODE_PRIVATE keeps the preferences file to this app.
        this.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    @Override
    public Locale getLocale() {
        String stored = preferences.getString("language_key", null);
        if (stored == null || stored.trim().isEmpty()) {
            // A missing or blank value gives the default, which is null if null was passed and bit
            // 2 was clear.
            return defaultLocale;
        }
        try {
            JSONObject json = new JSONObject(stored);
            // All three keys are required; a missing key or bad JSON throws JSONException, which
            // is rethrown unchecked.
            return new Locale(json.getString("language"), json.getString("country"), json.getString("variant"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
