/*
 * Turns a stored loan into display text that compares two repayment schedules. refreshUi reads the
 * loan that loanLiveData yields for the id in loanIdSource and builds a second
 * AmortizationSchedule from it. It then compares that schedule's totals with those of the schedule
 * already held in loanManager. The step methods change one term of loanManager.loan, clear its
 * cached rows and call refreshUi(true) so every figure is rebuilt. Each display value lives in a
 * lazily created MutableLiveData, and titleState drives three further switchMap queries that
 * setTabState triggers.
 */
package app.loan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.amortization.AmortizationSchedule;
import app.amortization.LoanTerms;

import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao;
import com.lorlabex.amortiza.data.LoanRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.text.DecimalFormat;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import m4.b_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import androidx.lifecycle.Transformations;

import androidx.lifecycle.ViewModelKt;
import util.Common;

/**
 * View model for one loan screen: it compares the schedule held in loanManager with a second
 * schedule built from the stored loan, and publishes each result as display text. Every state
 * field is read through getValue() and used as the MutableLiveData it is when it is updated.
 */
public final class LoanViewModel extends AndroidViewModel {
    /**
     * Built in the constructor from the database's loan DAO. The field initializers below run
     * before that assignment.
     */
    public final LoanRepository repository;

    /**
     * Supplies the regular side of every comparison, and the step methods edit its loan and reset
     * its rows. This class never assigns it, so it must be set before refreshUi or a step method
     * runs, or those calls throw NullPointerException.
     */
    public AmortizationSchedule loanManager;
    /**
     * Starts at 1, and setTabState changes it only for a non-zero index.
     */
    public int tabIndex;


    /**
     * Each Lazy below creates its MutableLiveData on the first getValue() call and returns that
     * same instance afterward, so observers and refreshUi share one holder per figure.
     */
    public final Lazy<MutableLiveData<Boolean>> titleState = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Long>> loanIdSource = LazyKt.lazy(
            StoreFactory.INSTANCE);
    /**
     * Re-queried through LoanQueryFunction mode 0 whenever loanIdSource gets a new id. It must be
     * declared after loanIdSource because field initializers run in textual order, and refreshUi
     * does nothing until this holds a loan.
     */
    public final LiveData<Loan> loanLiveData = Transformations.switchMap(getLoanIdSource(), new LoanQueryFunction(this, 0));


    public final Lazy<MutableLiveData<Boolean>> loadingState = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> loanName = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> amountRemaining = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Date>> nextPaymentDate = LazyKt.lazy(
            StoreFactory.INSTANCE);

    public final Lazy<MutableLiveData<Boolean>> hasMorePeriods = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Boolean>> hasAdditionalPayment = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Integer>> periodsCount = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Integer>> installmentCount = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> regularInstallment = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> extraInstallment = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Integer>> additionalPaymentType = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> additionalPaymentAmount = LazyKt.lazy(
            StoreFactory.INSTANCE);

    public final Lazy<MutableLiveData<String>> monthlyTotal = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> extraMonthlyTotal = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> totalInterest = LazyKt.lazy(
            StoreFactory.INSTANCE);

    public final Lazy<MutableLiveData<String>> regularPrincipal = LazyKt.lazy(
            StoreFactory.INSTANCE);

    public final Lazy<MutableLiveData<String>> regularInterest = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> regularInsurance = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> extraInsurance = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> regularInsuranceTotal = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> extraInsuranceTotal = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> feesTotal = LazyKt.lazy(
            StoreFactory.INSTANCE);

    public final Lazy<MutableLiveData<String>> regularExpensesTotal = LazyKt.lazy(StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> extraExpensesTotal = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> regularExpenses = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> extraExpenses = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<String>> savings = LazyKt.lazy(
            StoreFactory.INSTANCE);
    public final Lazy<MutableLiveData<Boolean>> savingsPositive = LazyKt.lazy(
            StoreFactory.INSTANCE);

    /**
     * Rebuilds every display figure from the current loan and stores appManual as the loading
     * flag. It needs a row with paymentFrequency 2 among loanManager's rows; without one it throws
     * NoSuchElementException, and by then the loading flag has already been set.
     */
    public final void refreshUi(boolean appManual) {
        if (loanLiveData.getValue() == null) {
            return;
        }

        getLoadingState().setValue(Boolean.valueOf(appManual));


        Loan loan = (Loan) loanLiveData.getValue();
        // Second schedule, built from the observed loan. Its totals form the extra side of each
        // comparison below, while loanManager provides the regular side.
        AmortizationSchedule schedule = new AmortizationSchedule(loan, true, 0, 4);
        Loan loan2 = (Loan) this.loanLiveData.getValue();

        // BigDecimal(double) keeps the exact binary value of each double, not its shortest decimal
        // form.
        BigDecimal remainingAmount = new BigDecimal(loan2.getAmountRemaining());
        BigDecimal additionalPayment = new BigDecimal(loan2.getAdditionalPayment());


        loanName.getValue().setValue(
                loan2.getName());

        amountRemaining.getValue().setValue(
                b_2.e1(loan2.getAmountRemaining(), loan2.getCurrencyCode()));

        nextPaymentDate.getValue().setValue(
                loan2.getNextPaymentDate());


        // new BigDecimal(0.01D) is slightly above 0.01 in exact binary. A remaining amount of
        // exactly 0.01 therefore compares equal rather than greater, so the flag is false.
        hasMorePeriods.getValue().setValue(
                loan2.getPeriods() > 1 && remainingAmount.compareTo(new BigDecimal(0.01D)) > 0);

        // True only when the additional payment is positive and smaller than the remaining amount.
        // With 1000 remaining, a payment of 200 gives true and a payment of 1000 gives false.
        hasAdditionalPayment.getValue().setValue(
                new BigDecimal(loan2.getAmountRemaining() - loan2.getAdditionalPayment()).compareTo(BigDecimal.ZERO) > 0 &&
                        additionalPayment.compareTo(BigDecimal.ZERO) > 0);


        int tPeriods = loan2.getPeriods();
        // Divisor for the schedule's per-installment figures, so a value of zero makes those
        // divides throw ArithmeticException.
        int tInstallmentCount = schedule.lastPeriodNumber();

        // the first row of type 2 in the current schedule supplies the installment
        for (LoanTerms row : (List<LoanTerms>) loanManager.computeRows()) {
            if (row.paymentFrequency == 2) {
                // Total cost of the matched row, shown as the regular installment.
                BigDecimal installment = row.getTotalCost();
                // Average schedule payment: totalPayments divided by tInstallmentCount to 2
                // decimals with rounding mode 4, ROUND_HALF_UP. For example, 12000 over 100
                // installments gives 120.00.
                BigDecimal extraMonthlyInstallment = schedule.totalPayments().divide(
                        new BigDecimal(tInstallmentCount), 2, 4);
                // The variables named Interest hold each schedule's totalPrincipal(). They are
                // displayed through regularPrincipal and regularInterest.
                BigDecimal regularTotalInterest = loanManager.totalPrincipal();
                BigDecimal extraTotalInterest = schedule.totalPrincipal();
                BigDecimal regularTotalCommissions = loanManager.totalCommissions();
                BigDecimal extraTotalCommissions = schedule.totalCommissions();

                // insurance over all periods, raised by the extra percentage
                BigDecimal regularTotalInsurance = BigDecimal.valueOf(loanManager.loan.getMonthlyInsurance())
                        .multiply(new BigDecimal(loanManager.loan.getPeriods()))
                        .multiply(new BigDecimal(100).add(
                                BigDecimal.valueOf(loanManager.loan.getInsuranceExtraPercentage()))
                                .divide(new BigDecimal(100), 2, 4));

                // The regular total is monthly insurance times periods times one factor, so 10
                // over 120 periods at 5% gives 1260. This schedule total also applies the
                // additional factor and uses the installment count: 10 × 1.05 × 100 × 1.10 = 1155.
                // Each factor is rounded to 2 decimals half-up, so 2.5% becomes 1.03.
                BigDecimal oneTimeTotalInsurance = BigDecimal.valueOf(schedule.loan.getMonthlyInsurance())
                        .multiply(new BigDecimal(100).add(
                                BigDecimal.valueOf(schedule.loan.getInsuranceExtraPercentage()))
                                .divide(new BigDecimal(100), 2, 4))
                        .multiply(new BigDecimal(schedule.lastPeriodNumber()))
                        .multiply(new BigDecimal(100).add(
                                BigDecimal.valueOf(schedule.loan.getAdditionalInsuranceExtraPercentage()))
                                .divide(new BigDecimal(100), 2, 4));

                // Fees enter only the schedule side, because the regular expense total below has
                // no fee term.
                BigDecimal oneTimeTotalFees = schedule.totalFees();

                // The opening balance is the divisor for the cost percentage.
                BigDecimal firstPrincipal = CollectionsKt.first(loanManager.computeRows()).taxes;
                // A second pass over a fresh computeRows() result picks the first frequency-2 row
                // again. If it finds none, the throw after this loop runs.
                for (LoanTerms firstPayment : (List<LoanTerms>) loanManager.computeRows()) {
                    // Worked example: principal 300, insurance 20, extraPayment 30 and a first-row
                    // value of 100000 give 350 × 12 / 100000 × 100 = 4.2. The divide keeps 10
                    // decimals, and a zero first-row value throws ArithmeticException.
                    if (firstPayment.paymentFrequency == 2) {
                        // yearly cost of the first payment in percent
                        BigDecimal regularCostPercentage = firstPayment.principal.add(
                                firstPayment.insurance.add(firstPayment.extraPayment))
                                .multiply(new BigDecimal(12))
                                .divide(firstPrincipal, 10, 4)
                                .multiply(new BigDecimal(100));

                        // Regular expenses add totalPrincipal, commissions and insurance. The
                        // schedule side in the next statement adds fees as well.
                        BigDecimal regularTotalExpenses = regularTotalInterest.add(regularTotalCommissions)
                                .add(regularTotalInsurance);
                        BigDecimal oneTimeTotalExpenses = extraTotalInterest.add(extraTotalCommissions)
                                .add(oneTimeTotalInsurance)
                                .add(oneTimeTotalFees);


                        periodsCount.getValue().setValue(
                                tPeriods);

                        installmentCount.getValue().setValue(
                                tInstallmentCount);

                        // Every amount goes through b_2.g1 with the loan's currency code and the
                        // same 0 and 2 arguments.
                        regularInstallment.getValue().setValue(
                                b_2.g1(installment, loan2.getCurrencyCode(), 0, 2));
                        extraInstallment.getValue().setValue(
                                b_2.g1(extraMonthlyInstallment, loan2.getCurrencyCode(), 0, 2));

                        // Published as the type's code value, not as the type itself.
                        additionalPaymentType.getValue().setValue(
                                loan2.getAdditionalPaymentType().getCode());

                        additionalPaymentAmount.getValue().setValue(
                                b_2.e1(loan2.getAdditionalPayment(), loan2.getCurrencyCode()));

                        BigDecimal monthlyExpenses = new BigDecimal(loan2.getMonthlyExpenses());
                        // Regular insurance spread over the loan's periods, so 1260 over 120
                        // periods gives 10.50. Zero periods make this divide throw
                        // ArithmeticException.
                        BigDecimal monthlyInsuranceTotal = regularTotalInsurance.divide(
                                new BigDecimal(tPeriods), 2, 4);
                        BigDecimal regularTotalMonthly = installment.add(monthlyExpenses).add(monthlyInsuranceTotal);

                        monthlyTotal.getValue().setValue(
                                b_2.g1(regularTotalMonthly, loan2.getCurrencyCode(), 0, 2));

                        BigDecimal oneTimeMonthlyInsuranceTotal = oneTimeTotalInsurance.divide(
                                new BigDecimal(tInstallmentCount), 2, 4);

                        // The schedule-side monthly total also spreads insurance and fees over
                        // tInstallmentCount. Each share is rounded to 2 decimals before it is
                        // added.
                        BigDecimal oneTimeMonthlyTotal = extraMonthlyInstallment.add(
                                new BigDecimal(loan2.getMonthlyExpenses())).add(
                                oneTimeMonthlyInsuranceTotal).add(
                                oneTimeTotalFees.divide(new BigDecimal(tInstallmentCount), 2, 4));
                        extraMonthlyTotal.getValue().setValue(
                                b_2.g1(oneTimeMonthlyTotal, loan2.getCurrencyCode(), 0, 2));

                        // HALF_EVEN with the pattern #.#### shows at most four decimals and drops
                        // trailing zeros, so a result of 4.2000000000 is shown as 4.2 followed by
                        // " %".
                        RoundingMode mode = RoundingMode.HALF_EVEN;
                        DecimalFormat format = new DecimalFormat("#.####");
                        format.setRoundingMode(mode);
                        totalInterest.getValue().setValue(
                                format.format(regularCostPercentage) + " %");

                        regularPrincipal.getValue().setValue(
                                b_2.g1(regularTotalInterest, loan2.getCurrencyCode(), 0, 2));

                        // Shows the schedule value, then its difference from the regular value in
                        // parentheses. The difference is extra minus regular, so a lower schedule
                        // figure shows as negative.
                        String regularInterestString =
                                b_2.g1(extraTotalInterest, loan2.getCurrencyCode(), 0, 2) +
                                        " (" +
                                        b_2.g1(extraTotalInterest.subtract(
                                                regularTotalInterest), loan2.getCurrencyCode(), 0, 2) +
                                        ")";

                        regularInterest.getValue().setValue(
                                regularInterestString);

                        regularInsurance.getValue().setValue(
                                b_2.g1(regularTotalCommissions, loan2.getCurrencyCode(), 0, 2));

                        // Same layout as regularInterestString, applied to commissions.
                        String extraInsuranceString =
                                b_2.g1(extraTotalCommissions, loan2.getCurrencyCode(), 0, 2) +
                                        " (" +
                                        b_2.g1(extraTotalCommissions.subtract(
                                                regularTotalCommissions), loan2.getCurrencyCode(), 0, 2) +
                                        ")";

                        extraInsurance.getValue().setValue(
                                extraInsuranceString);

                        // INSURANCE
                        regularInsuranceTotal.getValue().setValue(
                                b_2.g1(regularTotalInsurance, loan2.getCurrencyCode(), 0, 2) +
                                        (loan2.getInsuranceExtraPercentage() == 0.0 ? "" :
                                                " <strong>(+" +
                                                        loan2.getInsuranceExtraPercentage() +
                                                        "%)</strong>")
                        );
                        // Adds the difference in parentheses. When the additional extra percentage
                        // is non-zero, it also appends the strong-tagged suffix, as the regular
                        // insurance text does. A double such as 10 prints as 10.0, giving
                        // (+10.0%).
                        String extraInsuranceTotalString =

                                b_2.g1(oneTimeTotalInsurance, loan2.getCurrencyCode(), 0, 2) +
                                        " (" +
                                        b_2.g1(oneTimeTotalInsurance.subtract(
                                                regularTotalInsurance), loan2.getCurrencyCode(), 0, 2) +
                                        ")" +
                                        (loan2.getAdditionalInsuranceExtraPercentage() == 0.0 ? "" :
                                                " <strong>(+" +
                                                        loan2.getAdditionalInsuranceExtraPercentage() +
                                                        "%)</strong>");
                        extraInsuranceTotal.getValue().setValue(
                                extraInsuranceTotalString);

                        // FEES
                        feesTotal.getValue().setValue(
                                b_2.g1(oneTimeTotalFees, loan2.getCurrencyCode(), 0, 2));

                        // The total is the remaining amount plus expenses. The bracketed share
                        // divides expenses by the remaining amount to 2 decimals before
                        // multiplying by 100, so 25400 over 100000 gives 0.25 and then 25.00. A
                        // zero remaining amount throws ArithmeticException.
                        BigDecimal regularTotal = new BigDecimal(loan2.getAmountRemaining()).add(regularTotalExpenses);
                        regularExpensesTotal.getValue().setValue(
                                b_2.g1(regularTotal, loan2.getCurrencyCode(), 0, 2) +
                                        " (" +
                                        b_2.j1(regularTotalExpenses.divide(
                                                new BigDecimal(loan2.getAmountRemaining()), 2,
                                                4).multiply(new BigDecimal(100))) +
                                        ")");

                        // Same calculation as the regular total, using the schedule-side expenses.
                        BigDecimal oneTimeTotal = new BigDecimal(loan2.getAmountRemaining()).add(oneTimeTotalExpenses);
                        extraExpensesTotal.getValue().setValue(
                                b_2.g1(oneTimeTotal, loan2.getCurrencyCode(), 0, 2) +
                                        " (" +
                                        b_2.j1(oneTimeTotalExpenses.divide(
                                                new BigDecimal(loan2.getAmountRemaining()), 2,
                                                4).multiply(new BigDecimal(100))) +
                                        ")");

                        regularExpenses.getValue().setValue(
                                b_2.g1(regularTotalExpenses, loan2.getCurrencyCode(), 0, 2));

                        extraExpenses.getValue().setValue(
                                b_2.g1(oneTimeTotalExpenses, loan2.getCurrencyCode(), 0, 2));

                        // Savings are regular expenses minus schedule expenses, so a positive
                        // value means the schedule costs less.
                        savings.getValue().setValue(
                                b_2.g1(regularTotalExpenses.subtract(oneTimeTotalExpenses), loan2.getCurrencyCode(), 0, 2));

                        // Zero savings count as positive because the test is >= 0.
                        savingsPositive.getValue().setValue(
                                regularTotalExpenses.subtract(oneTimeTotalExpenses).compareTo(BigDecimal.ZERO) >= 0);

                        // Returns at the first matching row, so later frequency-2 rows never
                        // affect the figures.
                        return;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached only when loanManager's rows hold no row with paymentFrequency 2.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }


    /**
     * Each titleState value makes switchMap call LoanQueryFunction with its mode (1, 2 or 3) and
     * switch to the LiveData that call returns. titleState is declared earlier, so its Lazy exists
     * when these initializers run.
     */
    public final LiveData loanLiveDataOne = Transformations.switchMap(getTitleState(),
            new LoanQueryFunction(this, 1));

    public final LiveData loanLiveDataTwo = Transformations.switchMap(getTitleState(),
            new LoanQueryFunction(this, 2));

    public final LiveData loanLiveDataThree = Transformations.switchMap(getTitleState(),
            new LoanQueryFunction(this, 3));


    /**
     * Duration stays within 1 to 1200. Clearing rows forces loanManager to recompute its
     * rows, and the refresh runs only when the value changed.
     */
    public final void increaseDuration() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getDuration() + 1 <= 1200) {
            loanManager.loan.setDuration(loanManager.loan.getDuration() + 1);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Mirror of increaseDuration: at duration 1 the test fails, nothing changes and no refresh
     * runs.
     */
    public final void decreaseDuration() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getDuration() - 1 >= 1) {
            loanManager.loan.setDuration(loanManager.loan.getDuration() - 1);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Steps by 1 while the value is below 99, so a whole-number start stays within 0 to 99. Each
     * change is followed by refreshUi(true), which also sets the loading flag to true.
     */
    public final void increaseInsurance() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getInsuranceExtraPercentage() < 99.0) {
            loanManager.loan.setInsuranceExtraPercentage(loanManager.loan.getInsuranceExtraPercentage() + 1.0);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Lowers by 1 while the value is above 0. At 0 nothing changes and no refresh happens.
     */
    public final void decreaseInsurance() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getInsuranceExtraPercentage() > 0.0) {
            loanManager.loan.setInsuranceExtraPercentage(loanManager.loan.getInsuranceExtraPercentage() - 1.0);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Same stepping as increaseInsurance, applied to the additional insurance extra percentage.
     */
    public final void increaseAdditionalInsurance() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getAdditionalInsuranceExtraPercentage() < 99.0) {
            loanManager.loan.setAdditionalInsuranceExtraPercentage(loanManager.loan.getAdditionalInsuranceExtraPercentage() + 1.0);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Lowers the additional percentage by 1 while it is above 0. At 0 nothing changes and no
     * refresh happens.
     */
    public final void decreaseAdditionalInsurance() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getAdditionalInsuranceExtraPercentage() > 0.0) {
            loanManager.loan.setAdditionalInsuranceExtraPercentage(loanManager.loan.getAdditionalInsuranceExtraPercentage() - 1.0);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Adds 50 while the amount is below 99999999, so 99999990 can still step to 100000040.
     */
    public final void increaseAdditionalPayment() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getAdditionalPayment() < 99999999.0) {
            loanManager.loan.setAdditionalPayment(loanManager.loan.getAdditionalPayment() + 50.0);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }

    /**
     * Unlike the other decrease methods, this one always refreshes. Amounts of 50 or more drop by
     * 50 (120 becomes 70), smaller ones reset to 0 (30 becomes 0), and 0 stays 0 but still
     * triggers refreshUi(true).
     */
    public final void decreaseAdditionalPayment() {
        boolean shouldRefresh = false;

        if (loanManager.loan.getAdditionalPayment() >= 50.0) {
            loanManager.loan.setAdditionalPayment(loanManager.loan.getAdditionalPayment() - 50.0);
            loanManager.rows = null;
            shouldRefresh = true;
        } else {
            loanManager.loan.setAdditionalPayment(0.0);
            loanManager.rows = null;
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            refreshUi(true);
        }
    }


    /**
     * Starts UpdateLoanCoroutine on the IO dispatcher in viewModelScope, so it is cancelled when
     * the view model is cleared. The returned Job lets callers wait for it or cancel it.
     */
    public final Job launchRefresh() {
        return Common.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0,
                new UpdateLoanCoroutine(this, null), 2, null);
    }

    public final MutableLiveData<Boolean> getTitleState() {
        return this.titleState.getValue();
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState.getValue();
    }

    /**
     * A null flag, as before any setValue, reads as false.
     */
    public final boolean isLoading() {
        Boolean value = this.getLoadingState().getValue();
        return value != null ? value : false;
    }

    public final MutableLiveData<Long> getLoanIdSource() {
        return this.loanIdSource.getValue();
    }


    /**
     * Field initializers, including the switchMap sources, run before this body, so repository is
     * still null while they are built.
     */
    public LoanViewModel(Application application) {
        super(application);
        LoanDao loanDao = AppDatabase.Companion.getDatabase(application).loanDao();

        this.repository = new LoanRepository(loanDao);
        this.tabIndex = 1;
    }

    /**
     * A tabIndex of 0 leaves the stored index unchanged. The titleState write then re-runs the
     * three switchMap queries for active observers of loanLiveDataOne, loanLiveDataTwo and
     * loanLiveDataThree.
     */
    public final void setTabState(boolean isLoading, int tabIndex) {
        if (tabIndex != 0) {
            this.tabIndex = tabIndex;
        }

        this.getTitleState().setValue(isLoading);
    }
}
