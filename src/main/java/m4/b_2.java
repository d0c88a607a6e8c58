/*
 * Static helpers. The null and equality checks go straight to Kotlin's Intrinsics, which throws on
 * failure, and the money, percent and month-year texts go straight to Formats and DateFormatter
 * with fixed digit settings.
 */
package m4;

import formatting.Formats;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers: Kotlin's null checks, which hand on to Intrinsics, and the money, percent and date texts, which
 * hand on to formatting.Formats and format.DateFormatter.
 */
public final class b_2 {
    private b_2() {
    }

    public static void o(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        // A null-safe equality check: two nulls are equal, one null is not, and otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static void d1(String propertyName) {
        // Always throws, naming the property that was read before it was set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Money in the currency with the given number of decimals, as the chart's axis labels show it. */
    public static String f1(java.math.BigDecimal value, String currencyCode, int fractionDigits) {
        // The minimum and maximum decimals are the same, so a USD amount of 1000 gives "$1,000" at
        // 0 digits and "$1,000.00" at 2.
        return formatting.Formats.formatCurrency(value, currencyCode, fractionDigits, fractionDigits);
    }

    /** Money text of an amount in the loan's currency. */
    public static String e1(double amount, String currencyCode) {
        // BigDecimal.valueOf keeps the short decimal text of the double. With 0 to 2 decimals,
        // 12.5 shows as 12.5 and 12.345 rounds half-even to 12.34.
        return Formats.formatCurrency(BigDecimal.valueOf(amount), currencyCode, 0, 2);
    }

    public static String g1(BigDecimal amount, String currencyCode, int minFractionDigits, int maxFractionDigits) {
        return Formats.formatCurrency(amount, currencyCode, minFractionDigits, maxFractionDigits);
    }

    public static String j1(BigDecimal percent) {
        return Formats.formatPercent(percent);
    }

    /** The month and year of a date ("MMM yyyy"), as the form's date field shows it. */
    public static String J(java.util.Date date) {
        // A null date gives null.
        return format.DateFormatter.formatDate(date);
    }
}
