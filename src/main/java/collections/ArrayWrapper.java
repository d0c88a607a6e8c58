/*
 * Presents an existing array as a collection without copying it, so later writes into values show
 * through size and iteration.
 */
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * An array seen as a collection (Kotlin's wrapper behind listOf and arrayListOf of varargs).
 */
public final class ArrayWrapper extends AbstractCollection<Object> {
    public final Object[] values;

    public ArrayWrapper(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator<Object> iterator() {
        // Arrays.asList is a fixed-size view over the same array, so remove through this iterator,
        // or through AbstractCollection's remove, throws UnsupportedOperationException.
        return Arrays.asList(values).iterator();
    }
}
