package y;

import com.lorlabex.amortiza.data.ExtraPayment;

import java.util.Comparator;

/**
 * A comparator that the release build merged with others under one name, picked by kind. Kind 5, the one in use,
 * orders extra payments by date.
 */
public final class h_2 implements Comparator<Object> {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((ExtraPayment) first).getDate().compareTo(((ExtraPayment) second).getDate());
    }
}
