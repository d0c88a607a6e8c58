/*
 * An EditText that reads the default locale's separators once at construction, then gives itself
 * to a CurrencyTextWatcher and a ViewClickHandler. The watcher's updating flag is the state the
 * two share: setFormattedText raises it around setText, which separates a formatting write from
 * typing. split, countOccurrences and normalize are the text tools for checking and grouping
 * digits. getNumericValue reads the shown text back as a double.
 */
package com.lorlabex.amortiza.ui.common;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.loan.FormNumbersKt;
import app.ui.events.FragmentDataHolder;
import ui.CurrencyTextWatcher;
import ui.ViewClickHandler;

/**
 * An amount field that groups its digits as they are typed, in the default locale's separators: its
 * CurrencyTextWatcher keeps the text valid (at most one decimal separator, maxIntegerDigits and maxDecimalDigits)
 * and enables the positive button of each dialog in holders only for an amount above zero.
 */
public class CurrencyEditText extends AppCompatEditText {
    public final List<FragmentDataHolder> holders = new ArrayList<>();
    public String lastValidText = "";
    public final char decimalSeparator;
    public final char groupingSeparator;
    /**
     * With these limits the longest amount has the shape 999,999,999,999.99: twelve integer digits
     * and two decimals.
     */
    public final int maxIntegerDigits = 12;
    public final int maxDecimalDigits = 2;
    /**
     * The separator is quoted so that a regex metacharacter, such as '.' used for grouping in
     * German locales, matches literally.
     */
    public final String groupingRegex;
    /** Leading zeros before another digit. */
    public final String prefixRegex = "^0+(?=\\d)";
    private final CurrencyTextWatcher watcher;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The separators are read only here, so a locale change after construction does not change
        // them.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        decimalSeparator = symbols.getDecimalSeparator();
        groupingSeparator = symbols.getGroupingSeparator();
        groupingRegex = Pattern.quote(String.valueOf(groupingSeparator));
        // Separators and regex are assigned before this view is handed to the watcher and click
        // handler, so both already see them set.
        watcher = new CurrencyTextWatcher(this);
        addTextChangedListener(watcher);
        setOnClickListener(new ViewClickHandler(this, 0));
    }

    /** The parts around each decimal separator, a trailing empty part kept ("1." gives "1" and ""). */
    public String[] split(String text) {
        // Quoting makes '.' literal. Limit -1 keeps trailing empty parts, so "1.2." gives three
        // parts, and a second separator shows as a length above two.
        return text.split(Pattern.quote(String.valueOf(decimalSeparator)), -1);
    }

    public int countOccurrences(String text, String part) {
        int count = 0;
        // Each search resumes after the previous match, so matches don't overlap: "aa" in "aaaa"
        // counts 2, not 3.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            count++;
        }
        return count;
    }

    /** The text reversed, so that digits are grouped from the right. */
    public String normalize(String text) {
        // "1234567" becomes "7654321", so the first three characters are the number's last three
        // digits.
        return new StringBuilder(text).reverse().toString();
    }

    /** Sets text the watcher has already checked, without the watcher checking it again. */
    public static void setFormattedText(CurrencyEditText editText, String text) {
        // setText calls text watchers synchronously before it returns, so the watcher sees the
        // flag raised for exactly this change. The flag is lowered afterwards, so later typing is
        // checked again.
        editText.watcher.updating = true;
        editText.setText(text);
        editText.watcher.updating = false;
    }

    /** The amount shown: grouping separators dropped, 0 for an empty field. */
    public double getNumericValue() {
        Editable text = getText();
        String shown = text == null ? "" : text.toString();
        // An empty field gives 0.0 without calling the parser, and a null Editable is treated as
        // empty.
        return shown.isEmpty() ? 0.0 : FormNumbersKt.parseDouble(shown);
    }
}
