/*
 * Holds one shared MoneyMath constant, built from null and 10.
 */
package app.ui.events;

import finance.MoneyMath;

public abstract class FormDefaults {
    public static final MoneyMath DEFAULT_PARAMS = new MoneyMath(null, 10);
}
