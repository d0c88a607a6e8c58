/*
 * Orders language rows alphabetically by their display name.
 */
package comparators;

import items.LanguageItem;

import java.util.Comparator;

/**
 * A comparator picked by kind; kind 6 orders language rows by their name.
 */
public final class LanguageComparator implements Comparator<Object> {

    public LanguageComparator(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        // String.compareTo compares UTF-16 code units, not locale collation, so accented initials
        // such as 'É' sort after 'Z'.
        return ((LanguageItem) first).name.compareTo(((LanguageItem) second).name);
    }
}
