/*
 * Reads numbers from form text using the default locale's separators.
 */
package app.loan

import java.text.DecimalFormatSymbols

/**
 * The number a form field holds, as the user sees it: grouping separators dropped, the locale's decimal separator
 * read as a point; null when the text is no number.
 */
fun String.parseDoubleOrNull(): Double? {
    val symbols = DecimalFormatSymbols.getInstance()
    // E.g. with '.' grouping and ',' decimal, "1.234,5" becomes 1234.5, while "12a" gives null.
    return replace(symbols.groupingSeparator.toString(), "").replace(symbols.decimalSeparator, '.').toDoubleOrNull()
}

/** As [parseDoubleOrNull], for a field that must hold a number. */
fun String.parseDouble(): Double = parseDoubleOrNull() ?: throw NumberFormatException("For input string: \"$this\"")
