/*
 * Holds one shared MoneyMath as a static Companion; the class has no instances.
 */
package screens;

import finance.MoneyMath;

/**
 * The loan list's directions; only their companion is read.
 */
public final class LoanListFragmentDirections {
    public static final MoneyMath Companion = new MoneyMath(null, 4);

    private LoanListFragmentDirections() {
    }
}
