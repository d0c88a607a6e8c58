/*
 * Checks that Pair equality needs both values equal in the same order, with null allowed, that
 * swapping the values keeps the hash code, and the toString format.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PairTest {
    @Test
    public void pairsCompareByBothValues() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertEquals(new Pair("a", 1).hashCode(), new Pair(1, "a").hashCode());
        assertNotEquals(new Pair("a", 1), new Pair(1, "a"));
        assertEquals("Pair{a 1}", new Pair("a", 1).toString());
    }
}
