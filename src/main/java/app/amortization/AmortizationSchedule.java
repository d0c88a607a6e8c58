/*
 * Builds a month-by-month loan repayment schedule from a Loan and turns it into formatted table
 * items for display. computeRows walks the periods, lowering the balance by the principal part of
 * each payment and inserting rows for recurring and dated additional payments; it caches the list
 * in rows, and the total methods sum fields of those rows. getDisplayRows reads the same rows and
 * produces either one item per row under year headers or one summary item per year, between an
 * opening-balance item and a totals item, and caches the result in tableRows. Both caches are
 * filled once and then reused, so rows and tableRows must be set back to null before a change to
 * loan or to the flags can show.
 */
package app.amortization;

import kotlin.NoWhenBranchMatchedException;

import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;

import kotlin.collections.CollectionsKt;

import finance.MoneyMath;

import formatting.Formats;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class AmortizationSchedule {
    /**
     * Static, so every schedule shares it; all payment and rounding calls in computeRows go
     * through it.
     */
    public static final MoneyMath calculator = new MoneyMath(null, 13);

    public AmortizationData state;
    public Loan loan;
    /**
     * When false, computeRows skips both the recurring additional payment and the dated extra
     * payments.
     */
    public boolean applyExtraPayments;
    /**
     * The value 1 selects the per-payment listing grouped by year; any other value selects the
     * one-item-per-year summary.
     */
    public int scheduleGroupType;
    /**
     * Cache for computeRows, null until the first call; it holds LoanTerms in payment order with
     * the opening-balance row first.
     */
    public List rows;
    /**
     * Cache for getDisplayRows, null until the first call.
     */
    public List tableRows;

    /**
     * Sums the insurance field, where computeRows stores the loan's monthly expenses on each
     * scheduled row.
     */
    public final BigDecimal totalCommissions() {
        BigDecimal total = BigDecimal.valueOf(0L);
        for (LoanTerms row : (Iterable<LoanTerms>) computeRows()) {
            total = total.add(row.insurance);
        }

        return total;
    }

    /**
     * Only additional-payment rows get fees set in computeRows (the amount paid times the fee
     * rate), so this totals the fees charged on extra payments.
     */
    public final BigDecimal totalFees() {
        BigDecimal total = BigDecimal.valueOf(0L);
        for (LoanTerms row : (Iterable<LoanTerms>) computeRows()) {
            total = total.add(row.fees);
        }

        return total;
    }

    /**
     * Walks the rows from the end and returns the first nonzero termMonths, which is the period of
     * the last payment; an additional-payment row carries the same period as the scheduled row it
     * follows. An empty schedule (amount or periods not positive) returns 0.
     */
    public final int lastPeriodNumber() {
        List list = computeRows();
        ListIterator listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            LoanTerms row = (LoanTerms) listIterator.previous();
            if (row.termMonths != 0) {
                return row.termMonths;
            }
        }

        return 0;
    }

    /**
     * Sums row.principal, where computeRows stores each scheduled period's interest due, so the
     * result is the interest charged over the schedule.
     */
    public final BigDecimal totalPrincipal() {
        BigDecimal total = BigDecimal.valueOf(0L);
        for (LoanTerms row : (Iterable<LoanTerms>) computeRows()) {
            total = total.add(row.principal);
        }

        return total;
    }

    /**
     * Bit 2 of defaultsMask forces applyExtraPayments to false and bit 4 forces scheduleGroupType
     * to 1, whatever was passed; other bits change nothing. For example, mask 6 gives (loan,
     * false, 1).
     */
    public AmortizationSchedule(Loan loan, boolean applyExtraPayments, int scheduleGroupType, int defaultsMask) {
        this(loan, (defaultsMask & 2) != 0 ? false : applyExtraPayments, (defaultsMask & 4) != 0 ? 1 : scheduleGroupType);
    }

    /**
     * Nothing is computed here; rows and tableRows stay null until first requested.
     */
    public AmortizationSchedule(Loan loan, boolean applyExtraPayments, int scheduleGroupType) {
        this.loan = loan;
        this.applyExtraPayments = applyExtraPayments;
        this.scheduleGroupType = scheduleGroupType;
    }

    /**
     * Adds getTotalCost of every row, the opening-balance row included.
     */
    public final BigDecimal totalPayments() {
        BigDecimal totalCost = BigDecimal.valueOf(0L);
        for (LoanTerms row : (Iterable<LoanTerms>) computeRows()) {
            totalCost = totalCost.add(row.getTotalCost());
        }
        return totalCost;
    }

    /**
     * Expresses the total paid as a percentage of the loan amount and subtracts 100, leaving the
     * cost above the amount borrowed. Division uses scale 2 and rounding mode 4 (ROUND_HALF_UP):
     * 120000 paid on 100000 gives 12000000 / 100000 = 120.00, then 20.00. An amountRemaining of 0
     * makes the divide throw ArithmeticException.
     */
    public final BigDecimal totalCostPercent() {
        BigDecimal hundred = BigDecimal.valueOf(100L);
        BigDecimal multiplied = totalPayments().multiply(hundred);
        BigDecimal divided = multiplied.divide(new BigDecimal(loan.getAmountRemaining()), 2, 4);
        return divided.subtract(hundred);
    }

    /**
     * Sums row.interest, which holds the principal part of scheduled payments and the amounts of
     * additional payments.
     */
    public final BigDecimal totalInterest() {
        BigDecimal total = BigDecimal.valueOf(0L);
        for (LoanTerms row : (Iterable<LoanTerms>) computeRows()) {
            total = total.add(row.interest);
        }

        return total;
    }

    /**
     * Once cached, the same list instance is returned on every later call, so callers share it.
     */
    public final List<LoanTerms> computeRows() {
        List list = this.rows;
        if (list != null) {
            return list;
        }

        ArrayList arrayList = new ArrayList<>();
        // A non-positive amount or period count leaves the list empty, and the empty list is
        // cached too; getDisplayRows then fails when it takes the first row.
        if (!(loan.getAmountRemaining() <= 0.0d) && loan.getPeriods() > 0) {
            BigDecimal balance = BigDecimal.valueOf(loan.getAmountRemaining());
            // initialPayment never changes inside the loop; the leftover calculation below
            // measures payment reductions against it.
            BigDecimal initialPayment = calculator.monthlyPayment(loan.getAmountRemaining(), loan.getTotalInterestRate(), loan.getPeriods());
            BigDecimal extraPayment = BigDecimal.valueOf(loan.getAdditionalPayment());
            // Turns the yearly percentage into a monthly fraction, e.g. 6 becomes 0.005; new
            // BigDecimal(double) keeps the double's full binary expansion, unlike the
            // BigDecimal.valueOf calls around it.
            BigDecimal monthlyInterestRate = new BigDecimal(loan.getTotalInterestRate() / 100 / 12);
            BigDecimal commissions = BigDecimal.valueOf(loan.getMonthlyExpenses());
            BigDecimal insurance = BigDecimal.valueOf(loan.getMonthlyInsurance());
            // The calendar holds the current payment date; every row created in a period takes its
            // date from it.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(loan.getNextPaymentDate());

            // Row types: 1 = opening balance, 2 = scheduled payment, 3 = additional payment
            LoanTerms loanTerms = new LoanTerms();
            loanTerms.setPaymentFrequency(1);
            // taxes holds the outstanding balance on every row; the opening row carries only that,
            // set to the full amount.
            loanTerms.taxes = balance;
            arrayList.add(loanTerms);

            BigDecimal currentPayment = initialPayment;
            // previousRow is only ever a scheduled row, so the difference fields compare scheduled
            // payments with each other and skip extra-payment rows.
            LoanTerms previousRow = null;
            // The loop has no condition: it ends at period == periods at the latest, since period
            // starts at 1 and periods is at least 1, or earlier when an extra payment clears the
            // balance.
            for (int period = 1; ; period++) {
                // Example: a balance of 1000.00 at 12% a year gives 1000 × 0.01 = 10.00 interest;
                // with a payment of 88.85, principalPaid is 78.85 and the balance becomes 921.15.
                BigDecimal interestDue = calculator.round(balance.multiply(monthlyInterestRate), 2);
                BigDecimal principalPaid = currentPayment.subtract(interestDue);

                balance = balance.subtract(principalPaid);
                if (period != 1) {
                    // Field 2 is Calendar.MONTH; skipping the add at period 1 puts the first
                    // payment on the loan's next payment date. Adding a month clamps the day, so
                    // 31 January becomes the last day of February and later months keep that
                    // shorter day.
                    calendar.add(2, 1);
                }
                // Ordinary rows are made only before the final period and while balance stays
                // positive; otherwise control falls through to the closing row.
                if (period != loan.getPeriods() && balance.compareTo(BigDecimal.ZERO) > 0) {
                    LoanTerms row = new LoanTerms();
                    row.setPaymentFrequency(2);
                    row.termMonths = period;
                    row.date = calendar.getTime();
                    // Field mapping used throughout: principal gets the interest due, interest the
                    // principal paid, taxes the balance, insurance the monthly expenses and
                    // extraPayment the monthly insurance; the totals and display code read them
                    // with the same mapping.
                    row.principal = interestDue;
                    row.interest = principalPaid;
                    row.taxes = balance;
                    row.insurance = commissions;
                    row.extraPayment = insurance;
                    if (previousRow != null) {
                        // extraPayments and balloon hold the change in total cost and in interest
                        // due against the previous scheduled row; on the first scheduled row they
                        // are not set here.
                        row.extraPayments = row.getTotalCost().subtract(previousRow.getTotalCost());
                        row.balloon = row.principal.subtract(previousRow.principal);
                    }
                    arrayList.add(row);
                    // With extra payments off, the continue also skips the dated extra-payment
                    // search below.
                    if (!this.applyExtraPayments) {
                        previousRow = row;
                        continue;
                    }
                    // The recurring payment applies only when it is positive and the period is a
                    // multiple of its interval: every period for monthly, periods 3, 6, 9 for
                    // quarterly, 6, 12 for semiannual, 12, 24 for annual.
                    if (extraPayment.compareTo(BigDecimal.ZERO) > 0 && (loan.getAdditionalPaymentType() == AdditionalPaymentType.MONTHLY
                            || loan.getAdditionalPaymentType() == AdditionalPaymentType.ANNUAL && period % 12 == 0
                            || loan.getAdditionalPaymentType() == AdditionalPaymentType.SEMIANNUAL && period % 6 == 0
                            || loan.getAdditionalPaymentType() == AdditionalPaymentType.QUARTERLY && period % 3 == 0)) {
                        balance = balance.subtract(extraPayment);
                        LoanTerms additionalRow = new LoanTerms();
                        additionalRow.setPaymentFrequency(3);
                        additionalRow.termMonths = period;
                        additionalRow.date = calendar.getTime();
                        BigDecimal paidAmount;
                        // If the payment overshoots, only what was owed is recorded: a balance of
                        // 300 and an extra of 500 leave -200, so paidAmount is 500 + (-200) = 300
                        // and the remaining balance shows 0.
                        if (balance.compareTo(BigDecimal.ZERO) > 0) {
                            paidAmount = extraPayment;
                        } else {
                            paidAmount = extraPayment.add(balance);
                        }
                        additionalRow.interest = paidAmount;
                        BigDecimal remaining;
                        if (balance.compareTo(BigDecimal.ZERO) > 0) {
                            remaining = balance;
                        } else {
                            remaining = BigDecimal.ZERO;
                        }
                        additionalRow.taxes = remaining;
                        // Fee is the amount paid times the fee percentage over 100, rounded to 2
                        // places by roundDouble; 300 at 1.5 gives 4.50.
                        additionalRow.fees = calculator.roundDouble(additionalRow.interest.doubleValue() * (loan.getAdditionalPaymentFeeRatePercentage() / 100.0d), 2);
                        arrayList.add(additionalRow);
                        // Once an extra payment clears the loan the schedule ends here, with no
                        // closing scheduled row.
                        if (balance.compareTo(BigDecimal.ZERO) <= 0) {
                            break;
                        }
                        // Re-amortizes the remaining balance over the periods still left, so the
                        // end date stays the same and the regular payment drops.
                        currentPayment = calculator.monthlyPayment(balance.doubleValue(), loan.getTotalInterestRate(), loan.getPeriods() - period);
                        if (loan.getAdditionalPaymentLeftovers()) {
                            BigDecimal configuredPayment = BigDecimal.valueOf(loan.getAdditionalPayment());
                            // The reduction is taken against the first payment, not the previous
                            // one, so it is the whole drop so far.
                            BigDecimal paymentReduction = initialPayment.subtract(currentPayment);
                            AdditionalPaymentType additionalPaymentType = loan.getAdditionalPaymentType();
                            // The freed-up part of the monthly payment accumulates between additional payments
                            int monthsBetween;
                            switch (additionalPaymentType) {
                                case MONTHLY:
                                    monthsBetween = 1;
                                    break;
                                case QUARTERLY:
                                    monthsBetween = 3;
                                    break;
                                case SEMIANNUAL:
                                    monthsBetween = 6;
                                    break;
                                case ANNUAL:
                                    monthsBetween = 12;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // Example: initial payment 500, new payment 480, quarterly: (500 -
                            // 480) × 3 = 60, so the next extra is the configured amount plus 60.
                            // Because the configured amount is re-read each time, leftovers do not
                            // compound.
                            BigDecimal leftovers = paymentReduction.multiply(new BigDecimal(monthsBetween));
                            extraPayment = configuredPayment.add(leftovers);
                        }
                    }

                    ExtraPayment matchingPayment = null;
                    // Only the first extra payment whose date equals the current payment date is
                    // used; others on the same date are ignored. It is applied after any recurring
                    // payment of the same period, to the balance that payment left.
                    for (ExtraPayment candidate : loan.getExtraPayments()) {
                        if (Objects.equals(candidate.getDate(), calendar.getTime())) {
                            matchingPayment = candidate;
                            break;
                        }
                    }
                    if (matchingPayment != null) {
                        BigDecimal amount = BigDecimal.valueOf(matchingPayment.getAmount());
                        balance = balance.subtract(amount);
                        LoanTerms extraRow = new LoanTerms();
                        extraRow.setPaymentFrequency(3);
                        extraRow.termMonths = period;
                        extraRow.date = calendar.getTime();
                        // Same overshoot trimming as for the recurring payment: the recorded
                        // amount shrinks to what was still owed.
                        if (balance.compareTo(BigDecimal.ZERO) <= 0) {
                            amount = amount.add(balance);
                        }
                        extraRow.interest = amount;
                        BigDecimal remaining;
                        if (balance.compareTo(BigDecimal.ZERO) > 0) {
                            remaining = balance;
                        } else {
                            remaining = BigDecimal.ZERO;
                        }
                        extraRow.taxes = remaining;
                        extraRow.fees = calculator.roundDouble(extraRow.interest.doubleValue() * (loan.getAdditionalPaymentFeeRatePercentage() / 100.0d), 2);
                        arrayList.add(extraRow);
                        if (balance.compareTo(BigDecimal.ZERO) <= 0) {
                            break;
                        }
                        // Re-amortizes after the dated payment as well, over the periods still
                        // left.
                        currentPayment = calculator.monthlyPayment(balance.doubleValue(), loan.getTotalInterestRate(), loan.getPeriods() - period);
                    }
                    // Set after the extra blocks so the next scheduled row compares with this
                    // scheduled row, not with an extra row.
                    previousRow = row;
                    continue;
                }

                // Last payment settles whatever balance is left
                LoanTerms lastRow = new LoanTerms();
                // The closing row adds any leftover balance to the principal part: a remaining
                // 0.03 raises it by 0.03, and a negative balance from an overpaying regular
                // payment lowers it.
                lastRow.setPaymentFrequency(2);
                lastRow.termMonths = period;
                lastRow.date = calendar.getTime();
                lastRow.principal = interestDue;
                lastRow.interest = principalPaid.add(balance);
                lastRow.insurance = commissions;
                lastRow.extraPayment = insurance;
                if (previousRow != null) {
                    lastRow.extraPayments = lastRow.getTotalCost().subtract(previousRow.getTotalCost());
                    lastRow.balloon = lastRow.principal.subtract(previousRow.principal);
                }
                arrayList.add(lastRow);
                break;
            }
        }

        // Cached even when empty, so later calls never recompute.
        this.rows = arrayList;
        return arrayList;
    }

    /**
     * Returns the cached items if present; otherwise builds them from computeRows, per payment
     * when scheduleGroupType is 1 and one per year for any other value.
     */
    public final List<ScheduleViewItem> getDisplayRows() {
        List listDisplayRows = this.tableRows;
        if (listDisplayRows != null) {
            return listDisplayRows;
        }
        if (this.scheduleGroupType == 1) {
            List listComputeRows = computeRows();
            ArrayList arrayList = new ArrayList<>();
            ScheduleViewItem opening = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
            opening.id = 0;
            opening.setScheduleViewType(2);
            // The opening item shows only the starting balance from the first row; on an empty
            // schedule first() throws NoSuchElementException.
            opening.balance = Formats.formatCurrency(((LoanTerms) CollectionsKt.first(listComputeRows)).taxes, loan.getCurrencyCode(), 0, 2);
            arrayList.add(opening);
            // After dropping the opening row, rows are grouped by calendar year (field 1 is
            // Calendar.YEAR); LinkedHashMap keeps first-seen order, and rows come in date order,
            // so years come out chronologically.
            Iterable paymentRows = CollectionsKt.drop(listComputeRows, 1);
            LinkedHashMap rowsByYear = new LinkedHashMap<>();
            for (Object obj : paymentRows) {
                LoanTerms row = (LoanTerms) obj;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(row.date);

                Integer year = Integer.valueOf(calendar.get(1));
                Object yearRows = rowsByYear.get(year);
                if (yearRows == null) {
                    yearRows = new ArrayList<>();
                    rowsByYear.put(year, yearRows);
                }

                ((List) yearRows).add(obj);
            }

            // Ids run on across headers and rows: the opening item is 0, the first header 1 and
            // its rows 2, 3, 4 if the year has three rows, then the next header 5.
            int id = 1;
            for (Map.Entry entry : (Set<Map.Entry>) rowsByYear.entrySet()) {
                ScheduleViewItem yearItem = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
                int nextId = id + 1;
                yearItem.id = id;
                yearItem.setScheduleViewType(1);
                yearItem.setYear(String.valueOf(((Number) entry.getKey()).intValue()));
                arrayList.add(yearItem);
                for (LoanTerms row : (Iterable<LoanTerms>) entry.getValue()) {
                    ScheduleViewItem item = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
                    item.id = nextId++;
                    item.setScheduleViewType(2);
                    int period = row.termMonths;
                    // Groups alternate on the parity of the period; an extra-payment row shares
                    // its scheduled row's period and so its group.
                    item.group = period % 2;
                    // Period and year text appear only on scheduled rows; additional-payment rows
                    // leave them blank.
                    item.setPeriod(row.paymentFrequency == 2 ? String.valueOf(period) : "");
                    item.setYear(row.paymentFrequency == 2 ? String.valueOf(row.getTermYears()) : "");
                    String date;
                    if (row.date != null) {
                        // Month names follow the device's default locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                        date = simpleDateFormat.format(Long.valueOf(row.date.getTime()));
                    } else {
                        date = "";
                    }
                    item.date = date;
                    String month;
                    if (row.date != null) {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM", Locale.getDefault());
                        month = simpleDateFormat2.format(Long.valueOf(row.date.getTime()));
                    } else {
                        month = "";
                    }
                    item.month = month;
                    // Zero amounts become empty strings so unused cells stay blank.
                    item.setPayment(row.getTotalCost().compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(row.getTotalCost(), loan.getCurrencyCode(), 0, 2) : "");
                    // The interest column reads row.principal and the principal column reads
                    // row.interest, matching where computeRows stored interest due and principal
                    // paid.
                    item.interest = Formats.formatCurrency(row.principal, loan.getCurrencyCode(), 0, 2);
                    item.principal = row.interest.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(row.interest, loan.getCurrencyCode(), 0, 2) : "";
                    item.balance = Formats.formatCurrency(row.taxes, loan.getCurrencyCode(), 0, 2);
                    item.fees = row.fees.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(row.fees, loan.getCurrencyCode(), 0, 2) : "";
                    item.paymentDifference = row.extraPayments.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(row.extraPayments, loan.getCurrencyCode(), 0, 2) : "";
                    item.interestDifference = row.balloon.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(row.balloon, loan.getCurrencyCode(), 0, 2) : "";
                    arrayList.add(item);
                }
                id = nextId;
            }

            // The totals item takes the next id after the last row.
            ScheduleViewItem scheduleViewItem = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
            scheduleViewItem.id = id;
            scheduleViewItem.setScheduleViewType(3);
            StringBuilder sb = new StringBuilder();
            sb.append(Formats.formatCurrency(totalPayments(), loan.getCurrencyCode(), 0, 2));
            sb.append(" (");
            sb.append(Formats.formatPercent(totalCostPercent()));
            sb.append(')');
            scheduleViewItem.setPayment(sb.toString());
            // The footer's interest column is total interest due plus the fees on extra payments;
            // its principal column is principal paid, including extra payments.
            BigDecimal interestAndFees = totalPrincipal().add(totalFees());
            scheduleViewItem.interest = Formats.formatCurrency(interestAndFees, loan.getCurrencyCode(), 0, 2);
            scheduleViewItem.principal = Formats.formatCurrency(totalInterest(), loan.getCurrencyCode(), 0, 2);
            arrayList.add(scheduleViewItem);
            this.tableRows = arrayList;
        } else {
            List listComputeRows2 = computeRows();
            ArrayList arrayList3 = new ArrayList<>();
            ScheduleViewItem opening = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
            opening.id = 0;
            opening.setScheduleViewType(2);
            opening.balance = Formats.formatCurrency(((LoanTerms) CollectionsKt.first(listComputeRows2)).taxes, loan.getCurrencyCode(), 0, 2);
            arrayList3.add(opening);
            // A single header item with id 1 and no year text precedes all year items.
            ScheduleViewItem header = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
            header.id = 1;
            header.setScheduleViewType(1);
            arrayList3.add(header);
            // Previous-year totals start at zero, so the first year's differences are never
            // negative and stay blank.
            BigDecimal previousTotalCost = BigDecimal.ZERO;
            BigDecimal previousPrincipal = BigDecimal.ZERO;
            Iterable paymentRows = CollectionsKt.drop(listComputeRows2, 1);
            LinkedHashMap rowsByYear = new LinkedHashMap<>();
            for (Object obj : paymentRows) {
                LoanTerms row = (LoanTerms) obj;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(row.date);

                Integer year = Integer.valueOf(calendar.get(1));
                Object yearRows = rowsByYear.get(year);
                if (yearRows == null) {
                    yearRows = new ArrayList<>();
                    rowsByYear.put(year, yearRows);
                }

                ((List) yearRows).add(obj);
            }

            // idYear counts years from 1 to alternate the group per year; item ids continue from 2
            // after the header.
            int idYear = 0;
            int id2 = 2;
            years:
            for (Map.Entry entry : (Set<Map.Entry>) rowsByYear.entrySet()) {
                idYear++;
                List yearRows = (List) entry.getValue();
                // Scans the year backwards for its last scheduled row, whose period, year, date
                // and balance stand for the whole year.
                ListIterator it = yearRows.listIterator(yearRows.size());
                while (it.hasPrevious()) {
                    LoanTerms lastPayment = (LoanTerms) it.previous();
                    if (lastPayment.paymentFrequency == 2) {
                        LoanTerms additional = null;
                        // additional is the year's last additional-payment row, if any; it decides
                        // whether a second item follows and gives that item its date and balance.
                        ListIterator reverse = yearRows.listIterator(yearRows.size());
                        while (reverse.hasPrevious()) {
                            LoanTerms candidate = (LoanTerms) reverse.previous();
                            if (candidate.paymentFrequency == 3) {
                                additional = candidate;
                                break;
                            }
                        }

                        // Three filters over the year's scheduled rows give total cost, interest
                        // due (the principal field) and principal paid (the interest field).
                        ArrayList destination = new ArrayList<>();
                        for (Object next : yearRows) {
                            if (((LoanTerms) next).paymentFrequency == 2) {
                                destination.add(next);
                            }
                        }

                        BigDecimal totalCost = BigDecimal.valueOf(0L);
                        for (LoanTerms row : (ArrayList<LoanTerms>) destination) {
                            totalCost = totalCost.add(row.getTotalCost());
                        }

                        ArrayList destination2 = new ArrayList<>();
                        for (Object next : yearRows) {
                            if (((LoanTerms) next).paymentFrequency == 2) {
                                destination2.add(next);
                            }
                        }

                        BigDecimal principal = BigDecimal.valueOf(0L);
                        for (LoanTerms row : (ArrayList<LoanTerms>) destination2) {
                            principal = principal.add(row.principal);
                        }

                        ArrayList destination3 = new ArrayList<>();
                        for (Object next : yearRows) {
                            if (((LoanTerms) next).paymentFrequency == 2) {
                                destination3.add(next);
                            }
                        }

                        BigDecimal interest = BigDecimal.valueOf(0L);
                        for (LoanTerms row : (ArrayList<LoanTerms>) destination3) {
                            interest = interest.add(row.interest);
                        }

                        // Changes from the previous year's totals.
                        BigDecimal paymentDiff = totalCost.subtract(previousTotalCost);
                        BigDecimal interestDiff = principal.subtract(previousPrincipal);
                        ScheduleViewItem yearItem = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
                        yearItem.id = id2++;
                        yearItem.setScheduleViewType(2);
                        int group = yearItem.group = idYear % 2;
                        yearItem.setPeriod(lastPayment.paymentFrequency == 2 ? String.valueOf(lastPayment.termMonths) : "");
                        yearItem.setYear(lastPayment.paymentFrequency == 2 ? String.valueOf(lastPayment.getTermYears()) : "");
                        String date7;
                        if (lastPayment.date != null) {
                            // In the yearly summary both date and month show only the year.
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy", Locale.getDefault());
                            date7 = simpleDateFormat3.format(Long.valueOf(lastPayment.date.getTime()));
                        } else {
                            date7 = "";
                        }
                        yearItem.date = date7;
                        String date9;
                        if (lastPayment.date != null) {
                            SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy", Locale.getDefault());
                            date9 = simpleDateFormat4.format(Long.valueOf(lastPayment.date.getTime()));
                        } else {
                            date9 = "";
                        }
                        yearItem.month = date9;
                        yearItem.setPayment(totalCost.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(totalCost, loan.getCurrencyCode(), 0, 2) : "");
                        yearItem.interest = Formats.formatCurrency(principal, loan.getCurrencyCode(), 0, 2);
                        yearItem.principal = interest.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(interest, loan.getCurrencyCode(), 0, 2) : "";
                        yearItem.balance = Formats.formatCurrency(lastPayment.taxes, loan.getCurrencyCode(), 0, 2);
                        // Differences are shown only when negative, i.e. when the year's cost or
                        // interest fell: 6000 last year and 5800 this year shows -200.
                        yearItem.paymentDifference = paymentDiff.compareTo(BigDecimal.ZERO) < 0 ? Formats.formatCurrency(paymentDiff, loan.getCurrencyCode(), 0, 2) : "";
                        yearItem.interestDifference = interestDiff.compareTo(BigDecimal.ZERO) < 0 ? Formats.formatCurrency(interestDiff, loan.getCurrencyCode(), 0, 2) : "";
                        arrayList3.add(yearItem);
                        // A second item sums all of the year's additional-payment rows and shares
                        // the year's group; its period and year are always blank because the row
                        // is of type 3, and its interest column is left unset.
                        if (additional != null) {
                            ArrayList destination4 = new ArrayList<>();
                            for (Object next : yearRows) {
                                if (((LoanTerms) next).paymentFrequency == 3) {
                                    destination4.add(next);
                                }
                            }

                            BigDecimal additionalTotalCost = BigDecimal.valueOf(0L);
                            for (LoanTerms row : (ArrayList<LoanTerms>) destination4) {
                                additionalTotalCost = additionalTotalCost.add(row.getTotalCost());
                            }

                            ArrayList destination5 = new ArrayList<>();
                            for (Object next : yearRows) {
                                if (((LoanTerms) next).paymentFrequency == 3) {
                                    destination5.add(next);
                                }
                            }

                            BigDecimal additionalInterest = BigDecimal.valueOf(0L);
                            for (LoanTerms row : (ArrayList<LoanTerms>) destination5) {
                                additionalInterest = additionalInterest.add(row.interest);
                            }

                            ArrayList destination6 = new ArrayList<>();
                            for (Object next : yearRows) {
                                if (((LoanTerms) next).paymentFrequency == 3) {
                                    destination6.add(next);
                                }
                            }

                            BigDecimal fees = BigDecimal.valueOf(0L);
                            for (LoanTerms row : (ArrayList<LoanTerms>) destination6) {
                                fees = fees.add(row.fees);
                            }

                            ScheduleViewItem scheduleViewItem3 = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
                            scheduleViewItem3.id = id2++;
                            scheduleViewItem3.setScheduleViewType(2);
                            scheduleViewItem3.group = group;
                            scheduleViewItem3.setPeriod(additional.paymentFrequency == 2 ? String.valueOf(additional.termMonths) : "");
                            scheduleViewItem3.setYear(additional.paymentFrequency == 2 ? String.valueOf(additional.getTermYears()) : "");
                            String date11;
                            if (additional.date != null) {
                                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy", Locale.getDefault());
                                date11 = simpleDateFormat5.format(Long.valueOf(additional.date.getTime()));
                            } else {
                                date11 = "";
                            }
                            scheduleViewItem3.date = date11;
                            String date13;
                            if (additional.date != null) {
                                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("yyyy", Locale.getDefault());
                                date13 = simpleDateFormat6.format(Long.valueOf(additional.date.getTime()));
                            } else {
                                date13 = "";
                            }
                            scheduleViewItem3.month = date13;
                            scheduleViewItem3.setPayment(additionalTotalCost.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(additionalTotalCost, loan.getCurrencyCode(), 0, 2) : "");
                            scheduleViewItem3.principal = additionalInterest.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(additionalInterest, loan.getCurrencyCode(), 0, 2) : "";
                            scheduleViewItem3.balance = Formats.formatCurrency(additional.taxes, loan.getCurrencyCode(), 0, 2);
                            scheduleViewItem3.fees = fees.compareTo(BigDecimal.ZERO) != 0 ? Formats.formatCurrency(fees, loan.getCurrencyCode(), 0, 2) : "";
                            arrayList3.add(scheduleViewItem3);
                        }

                        // This year's totals become the baseline for the next year's differences.
                        previousPrincipal = principal;
                        previousTotalCost = totalCost;
                        continue years;
                    }
                }
                // Reached only when a year has no scheduled row.
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }

            // The footer is built as in the per-payment branch, with the id after the last item.
            ScheduleViewItem scheduleViewItem4 = new ScheduleViewItem(0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 16383);
            scheduleViewItem4.id = id2;
            scheduleViewItem4.setScheduleViewType(3);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Formats.formatCurrency(totalPayments(), loan.getCurrencyCode(), 0, 2));
            sb2.append(" (");
            sb2.append(Formats.formatPercent(totalCostPercent()));
            sb2.append(')');
            scheduleViewItem4.setPayment(sb2.toString());
            BigDecimal interestAndFees = totalPrincipal().add(totalFees());
            scheduleViewItem4.interest = Formats.formatCurrency(interestAndFees, loan.getCurrencyCode(), 0, 2);
            scheduleViewItem4.principal = Formats.formatCurrency(totalInterest(), loan.getCurrencyCode(), 0, 2);
            arrayList3.add(scheduleViewItem4);
            this.tableRows = arrayList3;
        }

        // Both branches have filled the cache, so this returns the list just stored.
        return this.tableRows;
    }
}
