/*
 * Holds one loan's amounts, term and payment frequency as public mutable fields, and derives a
 * rounded-up year count and a total cost from them.
 */
package app.amortization;

import java.math.BigDecimal;
import java.util.Date;

public final class LoanTerms {
    public int paymentFrequency = 1;
    public BigDecimal principal;
    public BigDecimal interest;
    public BigDecimal taxes;
    public BigDecimal insurance;
    public BigDecimal extraPayment;
    public BigDecimal fees;
    public BigDecimal extraPayments;
    public BigDecimal balloon;
    public Date date;
    public int termMonths;

    /**
     * Starts every BigDecimal field at zero so the sums in getTotalCost work before any is set;
     * date stays null and paymentFrequency stays 1.
     */
    public LoanTerms() {
        BigDecimal value = BigDecimal.ZERO;
        this.principal = value;
        value = BigDecimal.ZERO;
        this.interest = value;
        value = BigDecimal.ZERO;
        this.taxes = value;
        value = BigDecimal.ZERO;
        this.insurance = value;
        value = BigDecimal.ZERO;
        this.extraPayment = value;
        value = BigDecimal.ZERO;
        this.fees = value;
        value = BigDecimal.ZERO;
        this.extraPayments = value;
        value = BigDecimal.ZERO;
        this.balloon = value;
    }

    public final int getTermYears() {
        int months = this.termMonths;
        // Partial years round up: 30 months gives 2 + 1 = 3, while 24 gives exactly 2.
        return (months / 12) + (months % 12 == 0 ? 0 : 1);
    }

    public final void setPaymentFrequency(int i) {
        this.paymentFrequency = i;
    }

    public final BigDecimal getTotalCost() {
        // Only principal, interest and fees are summed; taxes, insurance, extra payments and
        // balloon are left out.
        BigDecimal result = this.principal.add(this.interest);
        BigDecimal total = result.add(this.fees);
        return total;
    }
}
