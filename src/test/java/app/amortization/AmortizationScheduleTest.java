/*
 * Pins AmortizationSchedule to hand-computed cents for a 1000 loan over three months at 1 % a
 * month. It covers the plain annuity, a monthly additional payment with its fee, and a one-off
 * extra payment that ends the loan early.
 */
package app.amortization;

import static org.junit.Assert.assertEquals;

import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class AmortizationScheduleTest {
    /** 1000 at 12 % over 3 months from 2024-01-01 12:00, with an optional monthly additional payment (fee 1.5 %). */
    static Loan loan(double additional, List<ExtraPayment> extras) {
        return new Loan(0L, "A", true, 1000.0, 1000.0, 12.0, 0.0, 3, DurationType.MONTHS, "USD",
                new GregorianCalendar(2024, 0, 1, 12, 0).getTime(), 0.0, 0.0, additional,
                AdditionalPaymentType.MONTHLY, 1.5, false, extras, 0.0, 0.0);
    }

    /**
     * BigDecimal.equals also compares scale, so the actual value is set to scale 2 to match the
     * two-decimal expected strings.
     */
    private static void assertMoney(String expected, BigDecimal actual) {
        assertEquals(new BigDecimal(expected), actual.setScale(2, java.math.RoundingMode.HALF_UP));
    }

    @Test
    public void annuityRowsAndTotals() {
        // P = 1000 × 0.01 / (1 − 1.01^−3) = 340.02; interest 10.00, 6.70, 3.37; the last row takes the residue.
        AmortizationSchedule schedule = new AmortizationSchedule(loan(0, Collections.emptyList()), false, 0);
        List<LoanTerms> rows = schedule.computeRows();
        assertEquals(4, rows.size());
        // Row 1's taxes field is expected to hold the balance after month 1, 1000 − (340.02 −
        // 10.00) = 669.98. Row 2's principal field is expected to hold 669.98 × 1 % = 6.70.
        assertMoney("669.98", rows.get(1).taxes);
        assertMoney("6.70", rows.get(2).principal);
        assertMoney("336.66", rows.get(3).interest);
        assertMoney("0.01", rows.get(3).extraPayments);
        // totalPrincipal is expected to equal the interest sum 10.00 + 6.70 + 3.37 = 20.07 and
        // totalInterest the 1000 lent, so the cost is 20.07 / 1000 ≈ 2.01 %.
        assertMoney("20.07", schedule.totalPrincipal());
        assertMoney("1000.00", schedule.totalInterest());
        assertMoney("1020.07", schedule.totalPayments());
        assertMoney("2.01", schedule.totalCostPercent());
        assertEquals(3, schedule.lastPeriodNumber());
    }

    @Test
    public void additionalPaymentsLowerThePaymentAndCarryFees() {
        // After 100 paid at k=1 the balance 569.98 is spread over 2 months: 289.27; after k=2, 188.27.
        AmortizationSchedule schedule = new AmortizationSchedule(loan(100, Collections.emptyList()), true, 0);
        // Interest 10.00 + 5.70 + 1.86 = 17.56, and fees of 1.5 % on two payments of 100 come to
        // 3.00. The cost is (17.56 + 3.00) / 1000 ≈ 2.06 %.
        assertMoney("17.56", schedule.totalPrincipal());
        assertMoney("3.00", schedule.totalFees());
        assertMoney("1020.56", schedule.totalPayments());
        assertMoney("2.06", schedule.totalCostPercent());
        // Extras off: the same loan keeps the plain annuity.
        assertMoney("20.07", new AmortizationSchedule(loan(100, Collections.emptyList()), true, 0, 2).totalPrincipal());
    }

    @Test
    public void oneOffPaymentOnItsDateEndsTheLoanEarly() {
        // GregorianCalendar counts months from 0, so this date is February 1.
        ExtraPayment extra = new ExtraPayment(new GregorianCalendar(2024, 1, 1, 12, 0).getTime(), 500.0, "e");
        AmortizationSchedule schedule = new AmortizationSchedule(loan(0, Collections.singletonList(extra)), true, 0);
        // k=2: 336.66 left after the installment, so only that much of the 500 is paid.
        assertMoney("336.66", schedule.computeRows().get(3).interest);
        // Only months 1 and 2 accrue interest, 10.00 + 6.70, because the loan ends at period 2.
        assertMoney("16.70", schedule.totalPrincipal());
        assertEquals(2, schedule.lastPeriodNumber());
    }

    @Test
    public void rowsWithTextsLeftNullHashAsTheyCompare() {
        // Equal fields, nulls included, must give equal objects with equal hashes, so the set
        // keeps one.
        ScheduleViewItem a = new ScheduleViewItem(1, 2, 0, "1", null, null, null, "5", null, null, null, null, null, null, 0);
        ScheduleViewItem b = new ScheduleViewItem(1, 2, 0, "1", null, null, null, "5", null, null, null, null, null, null, 0);
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }
}
