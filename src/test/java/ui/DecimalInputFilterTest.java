/*
 * Tests DecimalInputFilter with at most 2 integer and 4 decimal digits, by calling filter directly
 * on a SpannableStringBuilder; a returned "" means the input was refused.
 */
package ui;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate fields' filter, limits 2 integer and 4 decimal digits as the form sets them, in the en-US locale. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {
    private final DecimalInputFilter filter = new DecimalInputFilter(2, 4);

    /**
     * Simulates typing at the end of text: the replaced range of the destination is empty, at its
     * length.
     */
    private String insert(String text, String typed) {
        return String.valueOf(filter.filter(typed, 0, typed.length(), new SpannableStringBuilder(text),
                text.length(), text.length()));
    }

    @Test
    public void acceptsDigitsUpToTheLimitsAndRefusesMore() {
        // "12.345" + "5" has four decimals and is accepted.
        assertEquals("5", insert("12.345", "5"));
        // "12.3456" + "7" would need a fifth decimal and is refused.
        assertEquals("", insert("12.3456", "7"));
        // "12" + "3" would need a third integer digit and is refused.
        assertEquals("", insert("12", "3"));
        assertEquals("4", insert("", "4"));
    }

    @Test
    public void turnsCommaAndDollarIntoTheDecimalSeparatorAndUndoesARefusedDeletion() {
        assertEquals(".", insert("3", ","));
        assertEquals(".", insert("3", "$"));
        // A second decimal separator is refused.
        assertEquals("", insert("3.5", ","));
        // Deleting the point of "12.3456" would leave 6 integer digits: the deleted text comes back.
        assertEquals(".", String.valueOf(filter.filter("", 0, 0, new SpannableStringBuilder("12.3456"), 2, 3)));
    }
}
