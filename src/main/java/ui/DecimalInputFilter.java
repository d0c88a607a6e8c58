/*
 * Turns typed $, comma or dot into the locale's decimal separator. It then admits an edit only if
 * the resulting text matches a pattern built from integer and decimal digit limits.
 */
package ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;
    public final String decimalSeparator = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());

    @Override
    public CharSequence filter(final CharSequence source,
                               final int start,
                               final int end,
                               final Spanned dest,
                               final int dstart,
                               final int dend) {

        String str = source.toString();
        final Pattern compile = Pattern.compile("[$,.]");

        String replaceAll = compile.matcher(str).replaceAll(decimalSeparator);

        String replaceAll2 = Pattern.compile("[$,.]").matcher(dest.toString()).replaceAll(decimalSeparator);
        String str2 = replaceAll.subSequence(start, end).toString();
        str = replaceAll2;
        // Splices the converted insertion into the converted current text over dstart to dend,
        // giving the text as it would read after the edit.
        String output = str.subSequence(0, dstart) + str2 + str.subSequence(dend, str.length());

        if (pattern.matcher(output).matches()) {
            return replaceAll;
        }
        // A rejected deletion returns the removed span so the text stays; a rejected insertion
        // returns empty and is dropped.
        return TextUtils.isEmpty(replaceAll) ? str.subSequence(dstart, dend) : "";
    }

    public DecimalInputFilter(final Integer maxIntegerDigits, final Integer maxDecimalDigits) {
        int i = maxIntegerDigits == null ? 100 : maxIntegerDigits;
        int i2 = maxDecimalDigits == null ? 100 : maxDecimalDigits;

        // Null limits default to 100. With limits 6 and 2, "123456,78", "-5", "," and the empty
        // string match, while "1234567" and "1,234" do not.
        final Pattern compile = Pattern.compile("-?[0-9]{0," + i + "}+(([\\,\\.][0-9]{0,"
                + i2 + "})?)||([\\,\\.])?");
        pattern = compile;
    }
}
