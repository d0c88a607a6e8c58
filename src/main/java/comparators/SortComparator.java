/*
 * Sorts map entries by how many items each value list holds, the largest list first.
 */
package comparators;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Comparators told apart by kind. Kind 4 orders the loan list's currency groups
 * (currency code to its active loans) by size, the largest first, so the currency most loans share gives the
 * main total.
 */
public final class SortComparator implements Comparator<Map.Entry<String, List<?>>> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry<String, List<?>> first, Map.Entry<String, List<?>> second) {
        // The arguments are swapped to get descending order. A first group of 3 and a second of 5
        // give Integer.compare(5, 3) = 1, so the 5-loan group comes first, and equal sizes give 0.
        return Integer.compare(second.getValue().size(), first.getValue().size());
    }
}
