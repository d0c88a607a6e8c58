package app.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class Pair2Test {
    @Test
    public void pairsCompareByBothValues() {
        assertEquals(new Pair2("a", null), new Pair2("a", null));
        assertEquals(new Pair2("a", 1).hashCode(), new Pair2(1, "a").hashCode());
        assertNotEquals(new Pair2("a", 1), new Pair2(1, "a"));
        assertEquals("Pair{a 1}", new Pair2("a", 1).toString());
    }
}
