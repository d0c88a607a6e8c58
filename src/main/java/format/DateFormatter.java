/*
 * Converts between Date and month-year text with a pattern fixed to the default locale's month
 * names.
 */
package format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The month-and-year text of the form's date field ("MMM yyyy" in the default locale), both ways.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(Date date) {
        // SimpleDateFormat isn't thread-safe, so each call builds its own instance. A null date
        // gives null.
        return date == null ? null : new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date);
    }

    /** The first day of the month the text names, or null when the text is empty or no such month. */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Parsing starts at the beginning of the text and ignores anything after a valid
            // match. The missing day and time become the 1st at midnight in the default time zone.
            return new SimpleDateFormat("MMM yyyy", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
