/*
 * Holds one shared MoneyMath, created when the class loads.
 */
package app.ui.events;

import finance.MoneyMath;

/**
 * The report screen's directions holder; only its companion is read.
 */
public abstract class ReportDirections {
    public static final MoneyMath companion = new MoneyMath(null, 11);
}
