/*
 * Checks that the default viewing conditions, for an L* 50 background, derive z and nbb from the
 * relative luminance n by their closed forms, and fix surroundC at 0.69.
 */
package app.color;

import static org.junit.Assert.*;

import org.junit.Test;

public class ViewingConditionsTest {
    @Test
    public void defaultConditionsForMidGreyBackground() {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Background L* 50 has relative luminance 18.42 of white's 100.
        assertEquals(0.1842, conditions.n, 1e-4);
        assertEquals(1.48 + Math.sqrt(conditions.n), conditions.z, 1e-5);
        assertEquals(0.725 / Math.pow(conditions.n, 0.2), conditions.nbb, 1e-5);
        // ncb must equal nbb exactly, and fl is flRoot raised to the fourth power.
        assertEquals(conditions.nbb, conditions.ncb, 0);
        assertEquals(0.69f, conditions.surroundC, 0);
        assertEquals(conditions.fl, Math.pow(conditions.flRoot, 4), 1e-5);
    }
}
