/*
 * An abstract DiffUtil item callback over any object, left for subclasses to fill in, plus a
 * static helper that formats a number of months as text.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.DiffUtil;

import com.lorlabex.amortiza.R;

/**
 * The base of the list adapters' item callbacks, and the text of a number of monthly periods.
 */
public abstract class AdapterCallback extends DiffUtil.ItemCallback<Object> {
    /** A number of monthly periods as years and months, such as "2 years 3 months"; a zero part is left out. */
    public static String formatPeriods(int periods, Context context) {
        Resources resources = context.getResources();
        // For example, 27 gives 2 years and 3 months and is joined with a space, 24 gives only the
        // years text, and 5 or 0 gives only the months text.
        int years = periods / 12;
        int months = periods % 12;
        // The plural form is picked by the count, and the count is also the format argument.
        String monthsText = resources.getQuantityString(R.plurals.months, months, months);
        if (years == 0) {
            return monthsText;
        }
        String yearsText = resources.getQuantityString(R.plurals.years, years, years);
        return months == 0 ? yearsText : yearsText + " " + monthsText;
    }
}
