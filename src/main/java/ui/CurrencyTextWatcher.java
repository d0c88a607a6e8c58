/*
 * Checks each edit of a currency field, regroups it, and keeps the last accepted text. An edit
 * passes only if its integer and decimal digits fit the field's limits, no decimal separator comes
 * before a grouping separator, and at most one decimal separator appears. A passing edit is
 * regrouped in threes and written back. It also sets each holder's loan amount and its dialog's
 * positive-button state. A failing edit restores the last accepted text, and the updating flag
 * stops the resulting callback from checking it again.
 */
package ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorlabex.amortiza.ui.common.CurrencyEditText;

import app.ui.events.FragmentDataHolder;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import compat.StringUtils;

public final class CurrencyTextWatcher implements TextWatcher {
    public final CurrencyEditText editText;
    public boolean updating;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CurrencyEditText editTextRef = editText;
        String str = editable.toString();
        // The flag is raised only around the revert at the end, so the afterTextChanged fired by
        // that setText returns here.
        if (updating) {
            return;
        }

        // Empty text is accepted: the remembered text becomes empty, and every holder's positive
        // button is disabled because there is no amount.
        if (str.length() == 0) {
            editText.lastValidText = "";
            for (FragmentDataHolder fragmentDataHolder : (List<FragmentDataHolder>) editTextRef.holders) {
                fragmentDataHolder.navRequest.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            }
            return;
        }


        // A trailing comma or dot that is not the field's decimal separator is swapped for it; for
        // example, with separator ',' the text "12." becomes "12,".
        if (!Character.isDigit(str.charAt(str.length() - 1))
                && !str.endsWith(String.valueOf(editText.decimalSeparator))
                && (str.endsWith(",") || str.endsWith("."))) {
            String s = str.substring(0, str.length() - 1);
            str = s + editText.decimalSeparator;
        }

        String[] parts;
        String integerPart;
        CurrencyEditText currencyEditText = editText;
        // With no decimal separator, or a split that yields one part, the whole text counts as the
        // integer part.
        if (str.contains(String.valueOf(currencyEditText.decimalSeparator))
                && (parts = currencyEditText.split(str)).length > 1) {
            integerPart = parts[0];
        } else {
            integerPart = str;
        }

        // The integer part, with its grouping separators removed, must not exceed
        // maxIntegerDigits.
        if (integerPart.replace(String.valueOf(currencyEditText.groupingSeparator), "").length() <= currencyEditText.maxIntegerDigits) {
            // This is reached only when the integer part fits; for example, with '.' grouping and
            // a limit of 6, "1.234.567" counts 7 digits and falls through to the revert.
            editTextRef = editText;
            String[] decimalParts;
            int tooManyDecimals;
            // The last split part is treated as the decimals; for example, a limit of 2 with
            // "5,123" sets the flag, and the text is reverted.
            if (str.contains(String.valueOf(editTextRef.decimalSeparator))
                    && (decimalParts = editTextRef.split(str)).length > 1
                    && decimalParts[decimalParts.length - 1].length() > editTextRef.maxDecimalDigits) {
                tooManyDecimals = 1;
            } else {
                tooManyDecimals = 0;
            }

            if (tooManyDecimals == 0) {
                CurrencyEditText currencyEditText2 = editText;
                boolean separatorsMisplaced;
                // Rejects text whose first decimal separator comes before its last grouping
                // separator.
                if (str.contains(String.valueOf(currencyEditText2.groupingSeparator))
                        && str.contains(String.valueOf(currencyEditText2.decimalSeparator))
                        && str.indexOf(currencyEditText2.decimalSeparator)
                        < str.lastIndexOf(currencyEditText2.groupingSeparator)) {
                    separatorsMisplaced = true;
                } else {
                    separatorsMisplaced = false;
                }

                if (!separatorsMisplaced) {
                    CurrencyEditText currencyEditText3 = editText;
                    // More than one decimal separator, as in "1,2,3", skips formatting and
                    // reverts.
                    if (currencyEditText3.countOccurrences(str, String.valueOf(currencyEditText3.decimalSeparator)) <= 1) {
                        // A lone separator gets a leading zero, so "," becomes "0,".
                        if (str.equals(String.valueOf(editText.decimalSeparator))) {
                            str = StringUtils.concat("0", str);
                        }


                        final CurrencyEditText currencyEditText1 = editText;
                        // The integer part is rebuilt from scratch, and the decimals are handled
                        // separately from the same split.
                        String[] split = currencyEditText1.split(str);

                        String string = split[0];
                        String pattern = currencyEditText1.groupingRegex;
                        Objects.requireNonNull(pattern);
                        Pattern compile = Pattern.compile(pattern);
                        // Existing grouping separators are removed before regrouping so they are
                        // never doubled, and prefixRegex then strips its first match.
                        String replaceAll = compile.matcher(string).replaceAll("");
                        String pattern2 = currencyEditText1.prefixRegex;
                        Pattern compile2 = Pattern.compile(pattern2);
                        String first = compile2.matcher(replaceAll).replaceFirst("");
                        String normalized = currencyEditText1.normalize(first);
                        Objects.requireNonNull(normalized);
                        // Put a grouping separator after every three characters
                        Pattern compile3 = Pattern.compile("(.{3})");

                        // "$1" keeps each matched three-character group and adds the separator
                        // after it; for example, "123456" becomes "123.456." with '.' grouping.
                        String replacement = "$1" + currencyEditText1.groupingSeparator;

                        String string3 = compile3.matcher(normalized).replaceAll(replacement);

                        String normalized2 = currencyEditText1.normalize(string3);
                        String valueOf = String.valueOf(currencyEditText1.groupingSeparator);

                        // The grouping regex adds a separator after each full group, so a digit
                        // count that is a multiple of three yields one surplus separator. The
                        // leading separator is dropped when the text starts with one.
                        if (!TextUtils.isEmpty(normalized2)) {
                            Objects.requireNonNull(normalized2);
                            if (normalized2.startsWith(valueOf)) {
                                normalized2 = normalized2.substring(valueOf.length());
                            }
                        }

                        // The decimals lose any grouping separators and are rejoined after the
                        // decimal separator; for example, "1.234,5" keeps "5".
                        if (split.length > 1) {
                            String string4 = split[1];
                            String pattern3 = currencyEditText1.groupingRegex;
                            Objects.requireNonNull(pattern3);
                            Pattern compile4 = Pattern.compile(pattern3);
                            String replaceAll2 = compile4.matcher(string4).replaceAll("");
                            split[1] = replaceAll2;
                            normalized2 = StringUtils.concat(
                                    normalized2,
                                    String.valueOf(currencyEditText1.decimalSeparator) + split[1]);
                        }

                        // After the formatted text is written, the cursor is moved to the end so
                        // typing continues after the last character.
                        CurrencyEditText.setFormattedText(currencyEditText1, normalized2);
                        final CurrencyEditText currencyEditText4 = editText;

                        Editable text2 = currencyEditText4.getText();
                        Objects.requireNonNull(text2);
                        currencyEditText4.setSelection(text2.length());

                        final CurrencyEditText currencyEditText5 = editText;
                        // Only text that passed every check becomes the revert target.
                        currencyEditText5.lastValidText = String.valueOf(currencyEditText5.getText());
                        for (FragmentDataHolder fragmentDataHolder : (List<FragmentDataHolder>) currencyEditText5.holders) {
                            // Each holder's positive button is enabled only for a value above
                            // zero, and the value goes into its loan details; for example, "0,00"
                            // leaves the button disabled.
                            final double numericValue = currencyEditText5.getNumericValue();
                            fragmentDataHolder.navRequest.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(numericValue > 0.0d);
                            fragmentDataHolder.loanDetails.element = numericValue;
                        }
                        return;
                    }
                }
            }
        }
        // Every failed check ends here: the last accepted text is restored with the cursor at its
        // end, while the flag is up so the resulting callback is ignored.
        updating = true;
        final CurrencyEditText tempEditText = editText;
        tempEditText.setText(tempEditText.lastValidText);
        final CurrencyEditText tempEditText3 = editText;

        tempEditText3.setSelection(tempEditText3.lastValidText.length());
        updating = false;
    }

    public CurrencyTextWatcher(CurrencyEditText currencyEditText) {
        this.editText = currencyEditText;
    }
}
