package compat;

/** String building. */
public final class StringUtils {
    public static String concat(String first, String second) {
        // A null operand is appended as the text "null".
        return first + second;
    }

    public static StringBuilder builder(String start) {
        // The builder starts holding the given text.
        return new StringBuilder(start);
    }
}
