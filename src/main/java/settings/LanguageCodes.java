/*
 * A fixed list of six language codes. Arrays.asList gives a fixed-size list, so add and remove
 * throw.
 */
package settings;

import java.util.Arrays;
import java.util.List;

/**
 * The languages the app offers, by ISO 639 code.
 */
public final class LanguageCodes {
    public static final List<String> codes = Arrays.asList("en", "es", "pt", "fr", "de", "it");

    private LanguageCodes() {
    }
}
