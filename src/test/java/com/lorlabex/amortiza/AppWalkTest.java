/*
 * Drives the real app from the launcher activity with Robolectric. It adds a loan through the
 * form, adjusts it on the report, visits the schedule and the chart, copies and deletes from the
 * list, then changes the language and night mode and opens About. Room answers on its own threads,
 * so the helpers alternate main-looper time with short sleeps until a condition holds, and they
 * read the database state straight from AppDatabase.instance. The controller field is replaced
 * when the language change restarts the activity, and every view lookup goes through activity() so
 * that it reaches the one shown.
 */
package com.lorlabex.amortiza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDatabaseTest;
import com.lorlabex.amortiza.data.LoanRepository;
import com.lorlabex.amortiza.ui.loans.FormFragment;
import com.lorlabex.amortiza.ui.loans.LayoutSelectedSpinner;
import com.lorlabex.amortiza.ui.loans.LoansActivity;
import com.lorlabex.amortiza.ui.loans.ReportFragment;

import app.addloan.databinding.AddLoanBindingBase;
import app.addloan.databinding.ReportFragmentBinding;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A new user's walk through every screen, from the launcher activity, over the real database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutSelectedSpinner.class)
public class AppWalkTest {
    private ActivityController<LoansActivity> controller;

    private static void settle() {
        // Five rounds of 50 ms advance the main looper by 250 ms in all.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the condition holds (Room works on its own threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds of settle plus a 10 ms sleep. The final assert fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            settle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private LoansActivity activity() {
        return controller.get(); // the one shown: the language restart and night mode make new ones
    }

    private NavController nav() {
        return Navigation.findNavController(activity(), R.id.nav_host_fragment);
    }

    private Object shown() {
        // The fragment on screen is the nav host's primary navigation fragment, not the host
        // itself.
        return activity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void opens(int destination, String title) {
        // Settling first lets a pending navigation finish before the destination and, when given,
        // the action bar title are checked.
        settle();
        assertEquals(destination, nav().getCurrentDestination().getId());
        if (title != null) {
            assertEquals(title, activity().getSupportActionBar().getTitle().toString());
        }
    }

    private void click(int id) {
        activity().findViewById(id).performClick();
    }

    private void back() {
        activity().getOnBackPressedDispatcher().onBackPressed();
    }

    private static void type(EditText field, String keys) {
        // Appends one character at a time, so the field's text listeners see each key on its own.
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
        settle();
    }

    private static List<Loan> rows() throws Exception {
        // Reads the stored loans through a new repository over the app's database, apart from any
        // screen.
        return LoanDatabaseTest.value(new LoanRepository(AppDatabase.instance.loanDao()).getLoans());
    }

    /** Long-presses the first row and picks the menu item with that label. */
    private void longPressMenu(String label) throws Exception {
        RecyclerView list = activity().findViewById(R.id.loan_list_rv);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item whose label matches is clicked, so the label must appear only once in the
        // menu.
        for (int i = 0; i < items.getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        settle();
    }

    private static void confirm() {
        // Settling first lets the dialog appear before its positive button is pressed, and
        // settling again afterwards lets its action run.
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void settingsRow(int list, int position) {
        // Clicks through the ListView's shadow, so the row's item click listener runs as it would
        // for a tap.
        shadowOf((ListView) activity().findViewById(list)).performItemClick(position);
        settle();
    }

    @Test
    public void aNewUserWalksThroughEveryScreen() throws Exception {
        controller = Robolectric.buildActivity(LoansActivity.class).setup();
        assertTrue(activity().getApplication() instanceof MainApplication);
        opens(R.id.loanListFragment, "Amortiza");
        // A new user has no loans, so the list shows its empty text once the database answers.
        waitFor(() -> activity().findViewById(R.id.loan_list_empty_text).isShown());

        // The form: "+", the fields, Save; the report follows.
        click(R.id.loan_list_add_fab);
        opens(R.id.formFragment, "Add loan");
        AddLoanBindingBase form = ((FormFragment) shown()).binding;
        type(form.nameInput, "Car");
        type(form.amountInput, "12000");
        type(form.amountRemainingInput, "10000");
        type(form.interestRateInput, "4.5");
        type(form.durationInput, "36");
        form.saveButton.performClick();
        // Saving the loan and moving to the report both happen asynchronously, hence the wait.
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.reportFragment);
        assertEquals(10000, rows().get(0).getAmountRemaining(), 0);

        // The report: an adjuster, an installment paid, saved through the prompt.
        ReportFragmentBinding report = (ReportFragmentBinding) ((ReportFragment) shown()).binding;
        // The report is ready once it shows the loan's name.
        waitFor(() -> "Car".contentEquals(report.termView.getText()));
        report.addButtonB.performClick();
        report.loanAmountInput.performClick();
        confirm();
        // 37 months after the adjuster, one paid: 36 left, and less remaining.
        waitFor(() -> rows().get(0).getAmountRemaining() < 10000);
        assertEquals(36, rows().get(0).getDuration());

        // Its schedule and its chart, back in between.
        click(R.id.report_regular_schedule_button);
        opens(R.id.scheduleFragment, null);
        back();
        opens(R.id.reportFragment, null);
        click(R.id.report_regular_chart_button);
        opens(R.id.chartFragment, null);
        back();
        opens(R.id.reportFragment, null);
        back();
        opens(R.id.loanListFragment, "Amortiza");

        // The list: a copy, then a delete confirmed.
        longPressMenu("Create copy");
        waitFor(() -> rows().size() == 2);
        longPressMenu("Delete");
        confirm();
        waitFor(() -> rows().size() == 1);

        // The settings: another language restarts the activity.
        shadowOf(activity()).clickMenuItem(R.id.settings_menu);
        opens(R.id.settingsListFragment, "Settings");
        settingsRow(R.id.settings_list_lv, 0);
        opens(R.id.languageFragment, null);
        settingsRow(R.id.language_list_lv, 0);
        // Choosing a language starts a new activity. The test takes that intent, destroys the old
        // activity and builds the new one from the intent, because Robolectric only records
        // started intents.
        Intent restart = shadowOf(activity().getApplication()).getNextStartedActivity();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(LoansActivity.class, restart).setup();
        opens(R.id.loanListFragment, null);
        // The first row of the language list selects German, so the restarted activity's first
        // locale is de.
        assertEquals("de", activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
        shadowOf(activity()).clickMenuItem(R.id.settings_menu);
        opens(R.id.settingsListFragment, null);

        // Night mode: dark; the activity is made again in it.
        settingsRow(R.id.settings_list_lv, 1);
        opens(R.id.nightModeFragment, null);
        // Picking dark recreates the activity on the same destination, now in night mode.
        activity().findViewById(R.id.radio_dark).performClick();
        opens(R.id.nightModeFragment, null);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Navigating up from the night mode screen returns true and goes back to the settings
        // list.
        assertTrue(activity().onSupportNavigateUp());
        opens(R.id.settingsListFragment, null);
        settingsRow(R.id.settings_list_lv, 2);
        opens(R.id.aboutFragment, null);
        assertEquals("1.0 (1)", ((TextView) activity().findViewById(R.id.about_version_text)).getText().toString());
    }
}
