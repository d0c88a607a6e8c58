/*
 * Robolectric tests of the loan schedule screen. Each test stores one fixed loan through
 * LoanRepository, starts LoansActivity, opens the loan's report from the list and then the regular
 * or extra schedule. The tests check both the rows in the ScheduleAdapter's current list and the
 * text shown in the bound views. Database and schedule work finish on other threads, so every step
 * waits through waitFor, which drives the main looper. The public static helpers keep the started
 * activity in a static controller, so closeActivity must follow openReport; the @After method here
 * does that after each test.
 */
package com.lorlabex.amortiza.ui.loans;

import static com.lorlabex.amortiza.data.LoanDatabaseTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.amortization.ScheduleViewItem;
import app.loans.list.ScheduleAdapter;
import utils.Utils;

/**
 * The loan: 1,200 USD at 12 % over 18 months from 15 July 2024, 5 of expenses and 2 of insurance a month, 100
 * paid additionally every quarter at a 1 % fee. Its installment is 73.18; in July 12.00 of it is interest.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    /**
     * Assigned by each test from openReport; open, back, rows, shown and headerInterest all read
     * it, so they must run after that assignment.
     */
    private LoansActivity activity;

    /**
     * The loan described in the class comment; clear() zeroes every Calendar field first, so the
     * start holds no seconds or milliseconds from the current time and is the same on every run.
     */
    public static Loan loan() {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2024, Calendar.JULY, 15, 12, 0);
        return new Loan(0L, "Car", true, 1200, 1200, 12, 0, 18, DurationType.MONTHS, "USD", start.getTime(),
                5, 2, 100, AdditionalPaymentType.QUARTERLY, 1, false, new ArrayList<>(), 0, 0);
    }

    /** Runs the main looper until the condition holds (the database and the schedule work on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of idling the main looper plus a 10 ms sleep, about three seconds in
        // all; the sleep gives the background threads time to post their results. The condition is
        // checked once more afterwards, so one met on the last round still passes, and one never
        // met fails the test here.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Static so that the static closeActivity reaches the activity that openReport started; only
     * the last started controller is kept.
     */
    private static ActivityController<LoansActivity> controller;

    /** Stores the loan, starts the app and opens the loan's report from the list. */
    public static LoansActivity openReport() throws Exception {
        // await blocks until the insert's callback c is called, so the loan is stored before the
        // activity starts and queries the list.
        LoanRepository repository = new LoanRepository(AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).loanDao());
        await(c -> repository.insert(loan(), c));
        controller = Robolectric.buildActivity(LoansActivity.class).setup();
        LoansActivity activity = controller.get();
        RecyclerView loans = activity.findViewById(R.id.loan_list_rv);
        // The list fills asynchronously; position 0 is the stored loan, the only one these tests
        // insert.
        waitFor(() -> loans.findViewHolderForAdapterPosition(0) != null);
        loans.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The report screen counts as shown once its regular-schedule button exists in the view
        // tree.
        waitFor(() -> activity.findViewById(R.id.report_regular_schedule_button) != null);
        return activity;
    }

    /** Ends the activity, so that no later test's night mode change recreates it. */
    public static void closeActivity() {
        // Lifecycle steps in the order Android requires: pause before stop, stop before destroy.
        controller.pause().stop().destroy();
    }

    @After
    public void close() {
        closeActivity();
    }

    /**
     * Idling first commits the fragment transaction a click has queued; the nav host's primary
     * navigation fragment is then the destination on screen.
     */
    public static Fragment shownFragment(LoansActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The cast throws if the click did not navigate to a ScheduleFragment. The wait is needed
     * because the rows are computed off the main thread and arrive later.
     */
    private ScheduleFragment open(int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        ScheduleFragment schedule = (ScheduleFragment) shownFragment(activity);
        waitFor(() -> !rows().isEmpty());
        return schedule;
    }

    /**
     * The idle lets the pop finish, so the report's buttons are back on screen before the next
     * open.
     */
    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the list submitted to the adapter, which holds every row whether or not a view is
     * bound to it.
     */
    private List<ScheduleViewItem> rows() {
        RecyclerView list = activity.findViewById(R.id.schedule_list_rv);
        return ((ScheduleAdapter) list.getAdapter()).getCurrentList();
    }

    /**
     * A fixed order of the nine text fields, so a whole row compares against one expected list,
     * with "" for a blank column.
     */
    private static List<String> columns(ScheduleViewItem row) {
        return Arrays.asList(row.period, row.date, row.payment, row.interest, row.principal, row.balance, row.fees,
                row.paymentDifference, row.interestDifference);
    }

    /**
     * Scrolling makes the RecyclerView lay out and bind the row at that position; column is the
     * view id inside the row.
     */
    private String shown(int position, int column) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.schedule_list_rv);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(column)).getText().toString();
    }

    /**
     * The header text depends on the kind of schedule: "Interest" for the regular one, "Interest
     * and commissions" for the extra one.
     */
    private String headerInterest() {
        return ((TextView) activity.findViewById(R.id.schedule_header_interest)).getText().toString();
    }

    @Test
    public void regularScheduleListsEveryMonthUnderItsYear() throws Exception {
        activity = openReport();
        open(R.id.report_regular_schedule_button);

        // Months is the grouping selected when the schedule first opens.
        assertTrue(((RadioButton) activity.findViewById(R.id.months_type_rb)).isChecked());
        assertEquals("Interest", headerInterest());
        List<ScheduleViewItem> rows = rows();
        // The opening balance, two year headers, 18 installments and the totals.
        assertEquals(22, rows.size());
        // Row 0 holds the opening balance. Rows 2 to 7 are July to December 2024, row 8 the 2025
        // header, rows 9 to 20 the twelve 2025 installments and row 21 the totals.
        assertEquals("$1,200", rows.get(0).balance);
        // scheduleViewType 1 marks a year header and 3 the totals row.
        assertEquals(1, rows.get(1).scheduleViewType);
        assertEquals("2024", rows.get(1).year);
        // Interest 1,200 × 12 % / 12 = 12; principal 73.18 − 12 = 61.18; balance 1,200 − 61.18 =
        // 1,138.82. Whole amounts drop their ".00", and the first installment has nothing to
        // compare with, so the last three columns are blank.
        assertEquals(Arrays.asList("1", "Jul 2024", "$73.18", "$12", "$61.18", "$1,138.82", "", "", ""), columns(rows.get(2)));
        // Interest 1,138.82 × 1 % = 11.3882, rounded to 11.39; principal 73.18 − 11.39 = 61.79;
        // the interest change against July is 11.39 − 12 = −0.61. The payment is unchanged, so its
        // difference stays blank.
        assertEquals(Arrays.asList("2", "Aug 2024", "$73.18", "$11.39", "$61.79", "$1,077.03", "", "", "-$0.61"), columns(rows.get(3)));
        assertEquals("2025", rows.get(8).year);
        // The last installment takes the rounding residue.
        assertEquals(Arrays.asList("18", "Dec 2025", "$73.16", "$0.72", "$72.44", "$0", "", "-$0.02", "-$0.72"), columns(rows.get(20)));
        ScheduleViewItem totals = rows.get(21);
        assertEquals(3, totals.scheduleViewType);
        // 17 × 73.18 + 73.16 = 1,317.22. The interest of 117.22 is 9.768 % of 1,200, shown as 9.77
        // %.
        assertEquals("$1,317.22 (9.77%)", totals.payment);
        assertEquals("$117.22", totals.interest);
        assertEquals("$1,200", totals.principal);

        // These read the bound TextViews, checking that the adapter puts each field into the right
        // view: position 2 is the first installment and position 1 the 2024 header.
        assertEquals("$73.18", shown(2, R.id.schedule_row_payment));
        assertEquals("Jul 2024", shown(2, R.id.schedule_row_date));
        assertEquals("2024", shown(1, R.id.schedule_year_text));
    }

    @Test
    public void yearsSumEachYearsInstallmentsAndAdditionalPayments() throws Exception {
        activity = openReport();
        open(R.id.report_regular_schedule_button);

        // Switching to years regroups the same plan into five rows: opening balance, an unchecked
        // row 1, one row for each year and the totals.
        activity.findViewById(R.id.years_type_rb).performClick();
        waitFor(() -> rows().size() == 5);
        List<ScheduleViewItem> rows = rows();
        assertEquals("$1,200", rows.get(0).balance);
        // Per year: the last period, the year, the sums of the installments, interest and principal, the
        // year-end balance, and the change against the year before where it fell.
        assertEquals(Arrays.asList("6", "2024", "$439.08", "$62.71", "$376.37", "$823.63", "", "", ""), columns(rows.get(2)));
        // 2025: 11 × 73.18 + 73.16 = 878.14, with the principal of 823.63 clearing the balance.
        // The interest change against 2024 is 54.51 − 62.71 = −8.20, shown without its trailing
        // zero.
        assertEquals(Arrays.asList("18", "2025", "$878.14", "$54.51", "$823.63", "$0", "", "", "-$8.2"), columns(rows.get(3)));
        assertEquals("$1,317.22 (9.77%)", rows.get(4).payment);

        // The grouping stays for the next schedule, which adds a row of each year's additional payments.
        back();
        open(R.id.report_extra_schedule_button);
        assertTrue(((RadioButton) activity.findViewById(R.id.years_type_rb)).isChecked());
        // Seven rows: the year rows from before plus one additional-payments row after each year.
        waitFor(() -> rows().size() == 7);
        rows = rows();
        assertEquals(Arrays.asList("6", "2024", "$417.45", "$59.89", "$357.56", "$742.44", "", "", ""), columns(rows.get(2)));
        // Two quarterly payments fell in 2024, in September and December: 200 of principal plus a
        // 1 % fee of 2 gives 202, and the balance drops from 742.44 to 642.44.
        assertEquals(Arrays.asList("", "2024", "$202", "", "$200", "$642.44", "$2", "", ""), columns(rows.get(3)));
        // 2025 paid 282.78 of additional principal, with a fee of 1 % of it, 2.8278, rounded to
        // 2.83, for 285.61 in all.
        assertEquals(Arrays.asList("", "2025", "$285.61", "", "$282.78", "$0", "$2.83", "", ""), columns(rows.get(5)));

        activity.findViewById(R.id.months_type_rb).performClick();
        // The monthly extra schedule lists 24 rows, more than the regular one's 22, since each
        // additional payment adds a row of its own.
        waitFor(() -> rows().size() == 24);
    }

    @Test
    public void extraScheduleTitlesInterestWithCommissionsAndListsAdditionalPayments() throws Exception {
        activity = openReport();
        open(R.id.report_extra_schedule_button);

        assertEquals("Interest and commissions", headerInterest());
        List<ScheduleViewItem> rows = rows();
        // The quarter's additional 100 follows its installment, with its 1 % fee, and lowers the next installments.
        assertEquals(Arrays.asList("", "Sep 2024", "$101", "$0", "$100", "$914.62", "$1", "", ""), columns(rows.get(5)));
        // The new installment of 65.97 is 7.21 below the old 73.18. Interest is 914.62 × 1 % =
        // 9.15, principal 65.97 − 9.15 = 56.82, and the balance is 914.62 − 56.82 = 857.80, shown
        // as "$857.8".
        assertEquals(Arrays.asList("4", "Oct 2024", "$65.97", "$9.15", "$56.82", "$857.8", "", "-$7.21", "-$1.62"), columns(rows.get(6)));
        // The last additional payment is cut to what was still owed and ends the plan.
        assertEquals(Arrays.asList("", "Sep 2025", "$83.61", "$0", "$82.78", "$0", "$0.83", "", ""), columns(rows.get(22)));
        // 96.98 of interest and fees on 1,200 is 8.08 %, below the regular plan's 9.77 % because
        // the additional payments shorten the plan.
        assertEquals("$1,296.98 (8.08%)", rows.get(23).payment);
    }

    @Test
    public void landscapeAdviceShowsOnTheFirstTwoVisitsInPortraitOnly() throws Exception {
        // The toast text is read from the string resource, so the check holds whatever the
        // wording.
        activity = openReport();
        String advice = activity.getString(R.string.schedule_landscape_warning_title);
        open(R.id.report_regular_schedule_button);
        // The first schedule opened in portrait shows the advice toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(advice, ShadowToast.getTextOfLatestToast());
        back();
        open(R.id.report_extra_schedule_button);
        assertEquals(2, ShadowToast.shownToastCount());
        back();
        open(R.id.report_regular_schedule_button);
        // A third visit shows no new toast: the advice stops after two.
        assertEquals(2, ShadowToast.shownToastCount());
        // The count of visits with advice is kept in Utils.prefs under "landscape_advice_count".
        assertEquals(2, Utils.prefs.getInt("landscape_advice_count", 0));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheChangesWithoutAdvice() throws Exception {
        activity = openReport();
        open(R.id.report_regular_schedule_button);
        assertEquals(0, ShadowToast.shownToastCount());
        // In landscape the advice is not shown and the stored count is not raised.
        assertEquals(0, Utils.prefs.getInt("landscape_advice_count", 0));
        // The interest-change column is checked on screen in landscape; row 3 is August, with its
        // −0.61 against July.
        assertEquals("-$0.61", shown(3, R.id.schedule_row_interest_difference));
    }
}
