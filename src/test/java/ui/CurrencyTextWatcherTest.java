/*
 * Typing tests for CurrencyEditText: each input is entered one character at a time into a new
 * field, and the formatted text or numeric value is checked in the en-US locale.
 */
package ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorlabex.amortiza.ui.common.CurrencyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The amount field's rules while typing, in the test's en-US locale. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTextWatcherTest {

    /**
     * A new activity for every field, with an AppCompat theme set before the field is built, as
     * AppCompat widgets require.
     */
    private static CurrencyEditText typed(String keys) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        CurrencyEditText field = new CurrencyEditText(activity, null);
        // Appending one character at a time runs the field's reformatting after each keystroke, as
        // typing does.
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
        return field;
    }

    @Test
    public void groupsThousandsAndKeepsAtMostTwoDecimals() {
        assertEquals("1,234,567", typed("1234567").getText().toString());
        assertEquals(1234567.0, typed("1234567").getNumericValue(), 0.0);
        assertEquals("12,345.6", typed("12345.6").getText().toString());
        // A third decimal digit is dropped, not rounded: "1234.567" becomes "1,234.56".
        assertEquals("1,234.56", typed("1234.567").getText().toString());
        assertEquals("123", typed("123").getText().toString());
    }

    @Test
    public void normalisesSeparatorsZerosAndLength() {
        // A comma typed last becomes the locale's decimal separator, a lone separator gets a leading zero.
        assertEquals("12.", typed("12,").getText().toString());
        assertEquals("0.5", typed(".5").getText().toString());
        assertEquals("7", typed("007").getText().toString());
        // A second separator and a thirteenth integer digit are refused.
        assertEquals("1.5", typed("1.5.").getText().toString());
        // The thirteenth digit is refused, leaving 12 digits grouped by thousands.
        assertEquals("123,456,789,012", typed("1234567890123").getText().toString());
        // An empty field reads as 0.
        assertEquals(0.0, typed("").getNumericValue(), 0.0);
    }
}
