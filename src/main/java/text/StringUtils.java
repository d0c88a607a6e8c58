/*
 * Maps a schedule view-type code to its name text.
 */
package text;

/**
 * Name of a schedule view type held as its int code (1 header, 2 row, 3 footer).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "HEADER";
            case 2:
                return "ITEM";
            case 3:
                return "FOOTER";
            default:
                // Unknown codes, 0 included, give the text "null", not a null reference.
                return "null";
        }
    }
}
