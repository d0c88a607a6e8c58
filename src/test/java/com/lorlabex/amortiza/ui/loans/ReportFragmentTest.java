/*
 * Robolectric tests of the loan report screen. Each test stores a loan, launches LoansActivity,
 * taps the loan's row to reach the report and waits until the figures are filled in. Then it
 * presses controls through the report's binding, which changes the report model's loan and every
 * derived figure; database writes are checked after settle gives Room time to finish. The
 * LayoutSelectedSpinner shadow keeps spinner selection from looping, and each test closes and
 * clears the shared database instance afterwards.
 */
package com.lorlabex.amortiza.ui.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.addloan.databinding.ReportFragmentBinding;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDatabaseTest;
import com.lorlabex.amortiza.data.LoanRepository;

import java.time.Duration;
import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutSelectedSpinner.class)
public class ReportFragmentTest {
    private LoansActivity activity;
    private ReportFragment report;
    private ReportFragmentBinding screen;

    @After
    public void closeDatabase() {
        // AppDatabase.instance is a static field that outlives the test; closing it and setting it
        // to null makes the next test open a database for its own new application.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** 1000 USD at 12 % a year over 3 months from January 2024: expenses 5 and insurance 2 a month (+10 %, +5 % on the additional plan), 100 paid additionally each month at a 1.5 % fee. */
    static Loan carLoan() {
        return new Loan(0L, "Car", true, 1000.0, 1000.0, 12.0, 0.0, 3, DurationType.MONTHS, "USD",
                new GregorianCalendar(2024, 0, 1, 12, 0).getTime(), 5.0, 2.0, 100.0,
                AdditionalPaymentType.MONTHLY, 1.5, false, Collections.emptyList(), 10.0, 5.0);
    }

    private static LoanRepository repository() {
        return new LoanRepository(AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).loanDao());
    }

    private static Loan stored(long id) throws Exception {
        return LoanDatabaseTest.value(repository().getLoan(id));
    }

    /** Stores the loan, starts the app and opens the loan's report. */
    private long open(Loan loan) throws Exception {
        long id = (Long) LoanDatabaseTest.await(c -> repository().insert(loan, c));
        activity = Robolectric.buildActivity(LoansActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.loan_list_rv);
        // Waits up to 200 × 10 ms for the list to load and lay out the loan's row before tapping
        // it.
        for (int i = 0; i < 200 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            idle();
            Thread.sleep(10);
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // After navigation the report is the nav host's primary navigation fragment; its binding
        // gives the tests direct access to every view.
        report = (ReportFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        screen = (ReportFragmentBinding) report.binding;
        // The figures are computed after the loan loads, so the test waits until the first
        // installment text isn't empty.
        for (int i = 0; i < 200 && screen.totalCostView.getText().length() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        return id;
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private NavController navController() {
        return navHost().getNavController();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Room's background work end and its results reach the screen. */
    private static void settle() throws InterruptedException {
        // Runs a fixed 30 rounds (about 300 ms) with no condition to check, for steps whose effect
        // is a database write rather than a change on screen.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void press(android.view.View button) {
        button.performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pickMenu(int id) {
        // Save and undo go through the report's own menu items, so the enabled state the fragment
        // set is what the activity sees; any other id goes in a RoboMenuItem that carries only
        // that id.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, id == R.id.save_menu ? report.saveItem
                : id == R.id.undo_menu ? report.undoItem : new org.robolectric.fakes.RoboMenuItem(id));
        idle();
    }

    @Test
    public void reportShowsTheFiguresOfBothPlans() throws Exception {
        open(carLoan());
        assertEquals("Car", text(screen.termView));
        assertEquals("$1,000", text(screen.totalView));
        assertEquals("Jan 2024", text(screen.dateView));
        assertEquals("Installments: 3", text(screen.regularInstallmentsView));
        assertEquals("3 months", text(screen.regularInstallmentsCountView));
        // Regular plan: P = 1000 × 0.01 / (1 − 1.01^−3) = 340.02; interest 10.00 + 6.70 + 3.37 = 20.07.
        assertEquals("$340.02", text(screen.totalCostView));
        // Insurance 2 × 3 × 1.10 = 6.60, so 340.02 + 5 + 6.60 / 3 = 347.22 a month.
        assertEquals("$347.22", text(screen.extraLabelView));
        // Yearly cost of the first installment: (10.00 + 5 + 2) × 12 / 1000 = 20.4 %.
        assertEquals("20.4 %", text(screen.extraTotalView));
        assertEquals("$20.07", text(screen.amountView));
        // Expenses are 5 a month over 3 months: 15.
        assertEquals("$15", text(screen.startDateView));
        assertEquals("$6.6 (+10.0%)", text(screen.regularRateView));
        Spanned insurance = (Spanned) screen.regularRateView.getText();
        StyleSpan bold = insurance.getSpans(0, insurance.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        // Only the percentage in brackets is bold, not the amount.
        assertEquals("(+10.0%)", insurance.subSequence(insurance.getSpanStart(bold), insurance.getSpanEnd(bold)).toString());
        // Expenses 20.07 + 15 + 6.60 = 41.67; 41.67 / 1000 rounds to 0.04, shown as 4.00 %.
        assertEquals("$41.67", text(screen.extraAmountView));
        // 1000 borrowed plus the 41.67 in expenses.
        assertEquals("$1,041.67 (4.00%)", text(screen.extraPaymentView));
        // Additional plan: 100 paid after each installment (fee 1.50 each), re-amortized: 289.27, then 188.27;
        // interest 10.00 + 5.70 + 1.86 = 17.56, all paid 1020.56 in 3 installments (340.19 on average).
        assertEquals("Additional payment, Monthly", text(screen.extraPaymentTitleView));
        assertEquals("$100", text(screen.additionalPaymentAmountView));
        assertEquals("Installments: 3", text(screen.extraInstallmentsView));
        assertEquals("3 months", text(screen.extraInstallmentsCountView));
        assertEquals("$340.19", text(screen.rateView));
        // The bracket is the change against the regular plan: 17.56 − 20.07 = −2.51.
        assertEquals("$17.56 (-$2.51)", text(screen.regularPaymentView));
        // Expenses are 15 in both plans, so the difference is $0.
        assertEquals("$15 ($0)", text(screen.regularScheduleView));
        // Insurance 2 × 1.10 × 3 × 1.05 = 6.93; monthly 340.19 + 5 + 6.93 / 3 + 3.00 / 3 = 348.50.
        assertEquals("$6.93 ($0.33) (+5.0%)", text(screen.regularLabelView));
        // The bracket on the insurance line is 6.93 − 6.60 = 0.33 over the regular plan; fees are
        // two additional payments at 1.50 each, since none follows the last installment.
        assertEquals("$3", text(screen.regularDateView));
        assertEquals("$348.5", text(screen.interestView));
        // Expenses 17.56 + 15 + 6.93 + 3 = 42.49; savings 41.67 − 42.49 = −0.82, shown in red.
        assertEquals("$42.49", text(screen.extraRateView));
        // 1000 plus 42.49 in expenses; rounded to two places the ratio is again 4.00 %.
        assertEquals("$1,042.49 (4.00%)", text(screen.regularCountView));
        assertEquals("-$0.82", text(screen.planSummaryText));
        assertEquals(activity.getColor(R.color.report_red_text_color), screen.planSummaryText.getCurrentTextColor());

        // While the regular plan's count is unknown, the additional plan's count shows with no difference.
        report.getReportModel().periodsCount.getValue().setValue(null);
        report.getReportModel().installmentCount.getValue().setValue(2);
        idle();
        assertEquals("2 months", text(screen.extraInstallmentsCountView));
    }

    @Test
    public void adjustersChangeTheLoanAndEveryFigure() throws Exception {
        open(carLoan());
        // Each control here steps one loan field: addButtonB adds a month, extraPaymentCheckBox
        // takes 50 from the additional payment (100 → 50), saveButton adds a point to the
        // insurance surcharge (10 → 11), and initialAmountInput takes a point from the additional
        // plan's surcharge (5 → 4), as the loan fields read at the end confirm.
        press(screen.addButtonB);
        // Duration 4: P = 1000 × 0.01 / (1 − 1.01^−4) = 256.28.
        assertEquals("4 months", text(screen.regularInstallmentsCountView));
        assertEquals("$256.28", text(screen.totalCostView));
        press(screen.extraPaymentCheckBox);
        assertEquals("$50", text(screen.additionalPaymentAmountView));
        press(screen.saveButton);
        // Insurance 2 × 4 × 1.11 = 8.88.
        assertEquals("$8.88 (+11.0%)", text(screen.regularRateView));
        press(screen.initialAmountInput);
        // 2 × 1.11 × 4 installments × 1.04 = 9.2352, 0.3552 more than the regular plan.
        assertEquals("$9.24 ($0.36) (+4.0%)", text(screen.regularLabelView));
        Loan loan = report.getReportModel().loanManager.loan;
        assertEquals(4, loan.getDuration());
        assertEquals(50.0, loan.getAdditionalPayment(), 0);
        assertEquals(11.0, loan.getInsuranceExtraPercentage(), 0);
        assertEquals(4.0, loan.getAdditionalInsuranceExtraPercentage(), 0);
    }

    @Test
    public void paymentsMoveTheLoanOnAndPromptToSaveOncePerVisit() throws Exception {
        long id = open(carLoan());
        // Registers one regular installment as paid and opens a prompt to save the changed loan.
        press(screen.loanAmountInput);
        // One installment: 340.02 − 10.00 interest repays 330.02, leaving 669.98 over 2 months from February.
        assertEquals("$669.98", text(screen.totalView));
        assertEquals("Feb 2024", text(screen.dateView));
        assertEquals("2 months", text(screen.regularInstallmentsCountView));
        // Accepting the prompt stores the moved-on loan, which the database read below confirms.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Loan saved = stored(id);
        assertEquals(669.98, saved.getAmountRemaining(), 0);
        assertEquals(2, saved.getDuration());

        // An additional payment of 100 lowers the remaining 669.98 to 569.98 and brings the save
        // prompt back, this time declined.
        press(screen.extraPaymentSwitch);
        assertEquals("$569.98", text(screen.totalView));
        AlertDialog prompt = latestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        press(screen.extraPaymentSwitch);
        assertEquals("$469.98", text(screen.totalView));
        // A second payment shows no new dialog: the latest is still the declined prompt. The
        // stored loan keeps its 669.98 because nothing was saved.
        assertEquals(prompt, latestDialog());
        assertEquals(669.98, stored(id).getAmountRemaining(), 0);
    }

    @Test
    public void menuSavesUndoesEditsAndDeletes() throws Exception {
        long id = open(carLoan());
        assertFalse(report.saveItem.isEnabled());
        assertFalse(report.undoItem.isEnabled());
        // With nothing to save the icon is dimmed to alpha 125; once the loan changes it goes back
        // to the full 255.
        assertEquals(125, report.saveItem.getIcon().getAlpha());
        press(screen.addButtonB);
        assertTrue(report.saveItem.isEnabled());
        assertTrue(report.undoItem.isEnabled());
        assertEquals(255, report.saveItem.getIcon().getAlpha());

        // Undo brings back the loan as loaded: 3 months and the original $340.02 installment, and
        // saving is disabled again.
        pickMenu(R.id.undo_menu);
        settle();
        assertEquals("3 months", text(screen.regularInstallmentsCountView));
        assertEquals("$340.02", text(screen.totalCostView));
        assertFalse(report.saveItem.isEnabled());

        press(screen.addButtonB);
        // Saving asks for confirmation first; the stored duration becomes 4 only after the
        // positive button.
        pickMenu(R.id.save_menu);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(4, stored(id).getDuration());
        assertFalse(report.saveItem.isEnabled());

        pickMenu(R.id.edit_menu);
        assertEquals(R.id.formFragment, navController().getCurrentDestination().getId());
        assertEquals(id, navController().getCurrentBackStackEntry().getArguments().getLong("loan_id"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The report is looked up again after coming back from the form, so report points at
        // whichever fragment is now primary.
        report = (ReportFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();

        pickMenu(R.id.delete_menu);
        // After confirming the delete, the loan is gone from the database and the screen returns
        // to the loan list.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(stored(id));
        assertEquals(R.id.loanListFragment, navController().getCurrentDestination().getId());
    }

    @Test
    public void adjustersStopAtTheirBounds() throws Exception {
        Loan loan = carLoan();
        loan.setDuration(1200);
        loan.setAdditionalPayment(30.0);
        loan.setInsuranceExtraPercentage(99.0);
        loan.setAdditionalInsuranceExtraPercentage(0.0);
        open(loan);
        // 1200 months is the ceiling: adding a month still shows 100 years, and one step down
        // gives 1199.
        press(screen.addButtonB);
        assertEquals("100 years", text(screen.regularInstallmentsCountView));
        press(screen.durationSpinner);
        assertEquals("99 years 11 months", text(screen.regularInstallmentsCountView));
        // The insurance surcharge stays at its 99 % ceiling.
        press(screen.saveButton);
        assertTrue(text(screen.regularRateView).endsWith("(+99.0%)"));
        press(screen.initialAmountInput);
        // At 0 % the additional plan's surcharge can't go lower, and the insurance line then shows
        // no percentage at all.
        assertFalse(text(screen.regularLabelView).contains("%"));
        // 30 − 50 stops at 0 instead of going negative and stays there on a second press; adding
        // 50 then gives exactly 50.
        press(screen.extraPaymentCheckBox);
        assertEquals("$0", text(screen.additionalPaymentAmountView));
        press(screen.extraPaymentCheckBox);
        assertEquals("$0", text(screen.additionalPaymentAmountView));
        press(screen.addButtonA);
        assertEquals("$50", text(screen.additionalPaymentAmountView));
        Loan adjusted = report.getReportModel().loanManager.loan;
        assertEquals(1199, adjusted.getDuration());
        assertEquals(99.0, adjusted.getInsuranceExtraPercentage(), 0);
        assertEquals(0.0, adjusted.getAdditionalInsuranceExtraPercentage(), 0);
    }

    @Test
    public void holdingRepeatsEvery50msUntilRelease() throws Exception {
        Loan loan = carLoan();
        loan.setDuration(2);
        open(loan);
        // The repeat runs only while the view is pressed, so the test sets that state by hand
        // before the long click.
        screen.addButtonB.setPressed(true);
        screen.addButtonB.performLongClick();
        for (int tick = 0; tick < 3; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Three 50 ms ticks give three steps: 2 → 5 months.
        assertEquals("5 months", text(screen.regularInstallmentsCountView));
        screen.addButtonB.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Once released, the increment stops and its runnable is no longer posted on the handler.
        assertEquals("5 months", text(screen.regularInstallmentsCountView));
        assertFalse(report.mainHandler.hasCallbacks(report.runnableIncrementPeriod));

        screen.durationSpinner.setPressed(true);
        screen.durationSpinner.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Eight ticks would bring 5 down past zero, but the duration stops at 1 month while the
        // runnable keeps being posted as long as the view is pressed.
        assertEquals("1 month", text(screen.regularInstallmentsCountView));
        assertTrue(report.mainHandler.hasCallbacks(report.runnableDecrementPeriod));
        screen.durationSpinner.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // One tick after release is enough for the decrement to stop reposting itself.
        assertFalse(report.mainHandler.hasCallbacks(report.runnableDecrementPeriod));
    }

    @Test
    public void paymentsThatWouldOverpayLeaveTheLoanUnchanged() throws Exception {
        Loan loan = carLoan();
        loan.setDuration(1);
        loan.setAdditionalPayment(1000.0);
        open(loan);
        // With one installment left and an additional payment of 1000, both payment controls start
        // disabled.
        assertFalse(screen.loanAmountInput.isEnabled());
        assertFalse(screen.extraPaymentSwitch.isEnabled());
        press(screen.loanAmountInput);
        press(screen.extraPaymentSwitch);
        // Pressing them anyway leaves the amount, date and duration as they were, and there is
        // nothing to save.
        assertEquals("$1,000", text(screen.totalView));
        assertEquals("Jan 2024", text(screen.dateView));
        assertEquals("1 month", text(screen.regularInstallmentsCountView));
        assertFalse(report.saveItem.isEnabled());
    }
}
