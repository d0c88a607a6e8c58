/*
 * Compares two extra payments by their dates, earliest first.
 */
package comparators;

import com.lorlabex.amortiza.data.ExtraPayment;

import java.util.Comparator;

/**
 * Orders extra payments by date.
 */
public final class ExtraPaymentDateComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to ExtraPayment, so any other type throws ClassCastException.
        // The order is the dates' own compareTo.
        return ((ExtraPayment) first).getDate().compareTo(((ExtraPayment) second).getDate());
    }
}
