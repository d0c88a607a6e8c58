/*
 * Holds one shared MoneyMath instance, built from null and 12.
 */
package app.settings;

import finance.MoneyMath;

@SuppressWarnings("unused")
public abstract class NavDefaults {

    public static final MoneyMath Defaults = new MoneyMath(null, 12);
}
