/*
 * Keeps the app's chosen locale in a LocaleStorage that it treats as SharedPrefsLocaleStorage, and
 * passes each change to a SwitchingProvider. applyLocale turns off the follow-system flag and then
 * calls persistLocale. persistLocale saves the locale as JSON under "language_key" and only then
 * hands it to the updater. Reads go back to storage through getLocale2, and getLanguageCode maps
 * the legacy codes "in", "iw" and "ji" to "id", "he" and "yi". The casts in persistLocale,
 * applyLocale and getLocale2 throw ClassCastException if another LocaleStorage type is supplied.
 */
package app.locale;

import android.content.Context;

import app.config.ViewUtilsImpl;

import app.storage.LocaleStorage;
import app.storage.SharedPrefsLocaleStorage;

import kotlin.jvm.internal.Intrinsics;

import app.events.LocaleCallback;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleManager {

    /**
     * Captured once when the class loads, so later changes to the system default are not reflected
     * here.
     */
    public static final Locale defaultLocale;
    /**
     * Holds the single manager once application startup assigns it, and stays null before then.
     */
    public static LocaleManager instance;
    public final LocaleStorage storage;
    /**
     * Set to defaultLocale in the constructor and never reassigned in this class; current reads go
     * through getLocale2 instead.
     */
    public Locale locale;
    public final SwitchingProvider localeUpdater;

    public static final ViewUtilsImpl companion = new ViewUtilsImpl(null);

    static {
        Locale locale = Locale.getDefault();

        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        defaultLocale = locale;
    }

    public LocaleManager(LocaleStorage storage, SwitchingProvider localeChanger, LocaleCallback localeCallback) {
        this.storage = storage;
        this.localeUpdater = localeChanger;
        this.locale = defaultLocale;
    }

    // The empty default variant applies when its mask bit is set; otherwise the given one does.
    public static void setLocale$default(
            LocaleManager localeManager, Context context, String language, String country, String variant, int mask) {
        String resolvedVariant = "";
        // Mask bit 4 drops the given country.
        if ((mask & 4) != 0) {
            country = "";
        }
        // Example: MainApplication passes a null variant with mask 8, so resolvedVariant stays
        // empty and the null never reaches the Locale constructor.
        if ((mask & 8) == 0) {
            resolvedVariant = variant;
        }

        Objects.requireNonNull(localeManager);
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(resolvedVariant, "variant");
        localeManager.applyLocale(context, new Locale(language, country, resolvedVariant));
    }

    public final String getLanguageCode() {
        String language = this.getLocale2().getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "getLocale().language");

        String result;
        // Each case confirms with equals, because unrelated strings can share a hash code.
        // Example: "iw" returns "he", while "en" falls to default unchanged.
        switch (language.hashCode()) {
            case 3365:
                result = language.equals("in") ? "id" : language;
                break;

            case 3374:
                result = language.equals("iw") ? "he" : language;
                break;

            case 3391:
                result = language.equals("ji") ? "yi" : language;
                break;

            default:
                result = language;
        }

        return result;
    }

    public final void persistLocale(Context context, Locale locale) {
        try {
            SharedPrefsLocaleStorage prefsStorage = (SharedPrefsLocaleStorage) this.storage;
            Objects.requireNonNull(prefsStorage);
            Intrinsics.checkNotNullParameter(locale, "locale");
            // Language, country and variant are stored separately so the full locale can be
            // rebuilt from the saved string.
            JSONObject json = new JSONObject();
            json.put("language", locale.getLanguage());
            json.put("country", locale.getCountry());
            json.put("variant", locale.getVariant());
            // apply() writes to disk asynchronously and does not report failure.
            prefsStorage.preferences.edit().putString("language_key", json.toString()).apply();

            // The updater runs only after the preference write has been queued, so the saved value
            // and the applied locale match.
            this.localeUpdater.setLocale(context, locale);
        } catch (JSONException e) {
            // JSONException is checked; rethrowing it this way keeps the method signature free of
            // a throws clause.
            throw sneakyThrow(e);
        }
    }

    public final void applyLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        ((SharedPrefsLocaleStorage) this.storage).preferences.edit().putBoolean("follow_system_locale_key", false).apply();

        // Clearing the follow-system flag first means the next startup reads this stored locale
        // rather than the system one.
        this.persistLocale(context, locale);
    }

    public final Locale getLocale2() {
        // Returns the saved locale rather than the locale field.
        return ((SharedPrefsLocaleStorage) this.storage).getLocale();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unwrapped. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
