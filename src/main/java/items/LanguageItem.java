/*
 * Builds a language row from an ISO code, with the name shown as that language writes it.
 */
package items;

import java.util.Locale;

/**
 * A row of the language list: the language code, its name in that language and whether it is the current one.
 */
public final class LanguageItem {
    public final String code;
    public final String name;
    public boolean selected;

    public LanguageItem(String code) {
        this.code = code;
        Locale locale = new Locale(code);
        // The language's name in itself, e.g. "es" gives "español".
        String displayName = locale.getDisplayName(locale);
        // The first letter is uppercased with that language's rules, so "español" becomes
        // "Español". selected starts false.
        this.name = displayName.substring(0, 1).toUpperCase(locale) + displayName.substring(1);
    }
}
