/*
 * An immutable pair of two nullable objects, with value-based equality and a printable form.
 */
package app.util;

import compat.StringUtils;

import java.util.Objects;

@SuppressWarnings("unused")
public class Pair {

    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public int hashCode() {
        Object o = first;
        int hash = o == null ? 0 : o.hashCode();
        // XOR of the element hashes, with null counting as 0. Swapped pairs hash alike but are not
        // equal.
        return hash ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses and gives false for null.
        if (!(o instanceof Pair)) return false;
        Pair p = (Pair)o;
        // Objects.equals lets null fields match null fields.
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public String toString() {
        // For example "Pair{a b}"; a null field prints as "null".
        return StringUtils.builder("Pair{").append(first).append(" ").append(second).append("}").toString();
    }

}
