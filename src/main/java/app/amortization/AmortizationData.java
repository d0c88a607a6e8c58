/*
 * Bundles four raw lists, each starting empty, and a note starting as an empty string, all public
 * and mutable.
 */
package app.amortization;

import java.util.ArrayList;
import java.util.List;

public final class AmortizationData {
    public List additionalPayments = new ArrayList();
    public List rateChanges = new ArrayList();
    public List balloonPayments = new ArrayList();
    public List skippedPayments = new ArrayList();
    public String note = "";
}
