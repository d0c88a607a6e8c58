/*
 * Turns BigDecimal values into display text with NumberFormat in the default locale.
 */
package formatting;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * The app's number texts: money in the loan's currency and percentages, in the default locale.
 */
public final class Formats {
    private Formats() {
    }

    public static String formatCurrency(BigDecimal value, String currencyCode, int minFractionDigits, int maxFractionDigits) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        // The locale decides where the symbol goes and which separators appear, and the currency
        // decides the symbol. An unknown code throws IllegalArgumentException.
        format.setCurrency(Currency.getInstance(currencyCode));
        format.setMinimumFractionDigits(minFractionDigits);
        // With 0 to 2 decimals in a US locale, 1234.5 in USD shows as "$1,234.5" and 1234 shows as
        // "$1,234".
        format.setMaximumFractionDigits(maxFractionDigits);
        return format.format(value);
    }

    /** A percentage with two decimals, such as "2.06%". */
    public static String formatPercent(BigDecimal value) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        // NumberFormat rounds half-even, so 2.065 shows as "2.06%". The sign is always appended
        // after the digits, whatever the locale.
        return format.format(value) + "%";
    }
}
