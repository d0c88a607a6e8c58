/*
 * Holds one shared MoneyMath constant, built from null and 6.
 */
package app.ui.events;

import finance.MoneyMath;

public abstract class ScheduleDefaults {
    public static final MoneyMath DEFAULT_PARAMS = new MoneyMath(null, 6);
}
