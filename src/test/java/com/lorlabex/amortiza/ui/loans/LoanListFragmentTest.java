/*
 * Robolectric tests of the loan list screen. Each test stores loans through a LoanRepository on
 * the app's database, launches LoansActivity, and then polls the main looper until the list or
 * totals reflect the stored data. The helpers reach rows through the RecyclerView's view holders
 * and the long-press menu through the latest AlertDialog. Navigation results are checked through
 * the NavController's current destination and its loan_id argument.
 */
package com.lorlabex.amortiza.ui.loans;

import static com.lorlabex.amortiza.data.LoanDatabaseTest.await;
import static com.lorlabex.amortiza.data.LoanDatabaseTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.addloan.databinding.ListenerRegistry;
import app.loans.list.ItemAdapter;
import app.loans.list.LoanViewHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutSelectedSpinner.class)
public class LoanListFragmentTest {
    /**
     * Uses the database AppDatabase.Companion.getDatabase returns for the test application, the
     * same one the launched activity lists, so loans stored here show up on its screen.
     */
    private final LoanRepository repository =
            new LoanRepository(AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).loanDao());
    private LoansActivity activity;

    /**
     * Every fixture borrows 2000 at 6 % over 24 months with an additional payment of 100, so only
     * the name, active flag, currency and remaining amount differ between loans.
     */
    private static Loan loan(String name, boolean active, String currency, double remaining) {
        return new Loan(0L, name, active, 2000, remaining, 6, 0, 24, DurationType.MONTHS, currency,
                new Date(2_000_000_000_000L), 0, 0, 100, AdditionalPaymentType.MONTHLY, 0, false, new ArrayList<>(), 0, 0);
    }

    private long store(Loan loan) throws Exception {
        // The value await delivers is used as the new row's id, and later tests match it against
        // the loan_id navigation argument.
        return (Long) await(c -> repository.insert(loan, c));
    }

    private List<Loan> storedLoans() throws InterruptedException {
        return value(repository.getLoans());
    }

    /** Runs the main looper until the condition holds (the database works on its own threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 300 rounds of 10 ms (about 3 s), then fails through assertTrue. Idling
        // the main looper each round lets results posted from the database threads reach the
        // views.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void launch() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible; the idle that
        // follows runs work those steps posted, such as the first fragment transaction.
        activity = Robolectric.buildActivity(LoansActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private NavController navController() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    private View row(int position) throws InterruptedException {
        RecyclerView list = view(R.id.loan_list_rv);
        // Rows exist only after the adapter has received the list and the RecyclerView has laid it
        // out, so the view holder is null at first.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<Loan> shownLoans() {
        RecyclerView list = view(R.id.loan_list_rv);
        // Reads the adapter's submitted list rather than the laid-out rows, so it counts and
        // orders loans even when their rows aren't on screen.
        List<?> items = ((ItemAdapter) list.getAdapter()).getCurrentList();
        return (List<Loan>) items;
    }

    /** Long-presses the row, picks the menu item with that label and returns the dialog it leaves. */
    private void pickFromMenu(int position, int label) throws InterruptedException {
        assertTrue(row(position).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Whatever label is wanted, the menu's first entry must be Edit; every use of this helper
        // checks that.
        assertEquals(activity.getString(R.string.menu_edit), menu.getListView().getAdapter().getItem(0));
        ListView items = menu.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (activity.getString(label).equals(items.getAdapter().getItem(i))) {
                // Clicks each entry whose text equals the label; position and id are both i. The
                // idle afterwards runs the action the click started.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedLoansShowActiveFirstByNameWithTotalsPerCurrency() throws Exception {
        store(loan("beta", true, "EUR", 1200.5));
        store(loan("Old", false, "EUR", 5000));
        store(loan("Alpha", true, "USD", 500));
        store(loan("gamma", true, "EUR", 800.25));
        launch();

        // Active loans come first ordered by name, and the inactive "Old" comes last.
        waitFor(() -> shownLoans().size() == 4);
        assertEquals("Alpha", shownLoans().get(0).getName());
        assertEquals("beta", shownLoans().get(1).getName());
        assertEquals("gamma", shownLoans().get(2).getName());
        assertEquals("Old", shownLoans().get(3).getName());
        View first = row(0);
        assertEquals("Alpha", ((TextView) first.findViewById(R.id.loan_item_name)).getText().toString());
        assertEquals("$2,000", ((TextView) first.findViewById(R.id.loan_item_amount)).getText().toString());
        // The remaining 500 of the USD loan, then the 24 months shown as 2 years.
        assertEquals("$500 \u25cf 2 years", ((TextView) first.findViewById(R.id.loan_item_amount_remaining)).getText().toString());
        assertEquals("6 %", ((TextView) first.findViewById(R.id.loan_item_interest)).getText().toString());
        // Matches (2000 − 500) / 2000 = 75 % of the amount already paid.
        assertEquals("75 %", ((TextView) first.findViewById(R.id.loan_item_total_paid_percentage)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.active_iv).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.alarm_iv).getVisibility());
        // The row's binding holds its views in its fields by position.
        ListenerRegistry rowViews = ((LoanViewHolder) ((RecyclerView) view(R.id.loan_list_rv)).getChildViewHolder(first)).binding;
        assertSame(first.findViewById(R.id.active_iv), rowViews.successListeners);
        assertSame(first.findViewById(R.id.alarm_iv), rowViews.updateListeners);
        assertSame(first.findViewById(R.id.loan_item_total_paid_percentage), rowViews.errorListeners);

        // The inactive loan's 5000 is left out; the currency of most active loans gives the main total.
        assertEquals("€2,000.75", text(R.id.total_remaining_main));
        // EUR has two active loans against USD's one, so its 1200.5 + 800.25 = 2000.75 leads and
        // the single USD loan's 500 moves to the second line.
        assertEquals("$500", text(R.id.total_remaining_others));
        assertEquals(View.VISIBLE, view(R.id.total_remaining_others).getVisibility());
        assertEquals(View.GONE, view(R.id.loan_list_empty_text).getVisibility());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.settings_menu));
    }

    @Test
    public void emptyDatabaseShowsTheEmptyTextAndZeroInTheDefaultCurrency() throws Exception {
        launch();

        waitFor(() -> view(R.id.loan_list_empty_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.loan_list_rv).getVisibility());
        // With no loans at all the main total still shows, as zero in dollars, while the second
        // line is hidden.
        assertEquals("$0", text(R.id.total_remaining_main));
        assertEquals(View.GONE, view(R.id.total_remaining_others).getVisibility());
    }

    @Test
    public void totalsFollowTheActiveLoansAsTheyChange() throws Exception {
        store(loan("Paused", false, "EUR", 300));
        launch();

        // Only inactive loans: the list shows them, and the total is zero.
        waitFor(() -> shownLoans().size() == 1);
        assertEquals(View.VISIBLE, view(R.id.loan_list_rv).getVisibility());
        assertEquals(View.GONE, view(R.id.loan_list_empty_text).getVisibility());
        // The inactive loan is listed but adds nothing to the total, which again falls back to $0.
        assertEquals("$0", text(R.id.total_remaining_main));

        // One currency: no second line. Then the currency with more loans leads.
        store(loan("Flat", true, "GBP", 100));
        waitFor(() -> text(R.id.total_remaining_main).equals("£100"));
        assertEquals(View.GONE, view(R.id.total_remaining_others).getVisibility());
        store(loan("Car", true, "JPY", 20000));
        store(loan("Bike", true, "JPY", 5000));
        store(loan("Boat", true, "USD", 70));
        // JPY now has two active loans (20000 + 5000 = 25000) against one each for GBP and USD, so
        // it takes the main line and the other two share the second.
        waitFor(() -> text(R.id.total_remaining_main).equals("¥25,000"));
        assertEquals("$70, £100", text(R.id.total_remaining_others));
    }

    @Test
    public void tappingARowOpensThatLoansReport() throws Exception {
        store(loan("Home", true, "EUR", 900));
        long id = store(loan("Car", true, "EUR", 400));
        launch();

        // Row 0 is Car, not the Home loan stored first, because the list orders active loans by
        // name; that's why Car's id is expected.
        row(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.reportFragment, navController().getCurrentDestination().getId());
        assertEquals(id, navController().getCurrentBackStackEntry().getArguments().getLong("loan_id"));
    }

    @Test
    public void menuEditOpensTheFormForThatLoan() throws Exception {
        long id = store(loan("Home", true, "EUR", 900));
        launch();

        pickFromMenu(0, R.string.menu_edit);

        assertEquals(R.id.formFragment, navController().getCurrentDestination().getId());
        assertEquals(id, navController().getCurrentBackStackEntry().getArguments().getLong("loan_id"));
    }

    @Test
    public void menuDeleteAsksAndOnlyDeleteRemovesTheLoan() throws Exception {
        store(loan("Home", true, "EUR", 900));
        launch();

        pickFromMenu(0, R.string.menu_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling changes nothing on screen, so there is no condition to poll; a fixed pause
        // gives a wrongly started delete time to reach the database before the count is checked.
        Thread.sleep(100);
        assertEquals(1, storedLoans().size());

        pickFromMenu(0, R.string.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> view(R.id.loan_list_empty_text).getVisibility() == View.VISIBLE);
        assertTrue(storedLoans().isEmpty());
    }

    @Test
    public void menuCopiesStoreInactiveCopies() throws Exception {
        store(loan("Home", true, "EUR", 900));
        launch();

        pickFromMenu(0, R.string.menu_create_copy);
        waitFor(() -> shownLoans().size() == 2);
        // The copy is inactive, so it sorts after the active original.
        Loan copy = shownLoans().get(1);
        assertEquals("Home (copy)", copy.getName());
        assertFalse(copy.getActive());
        assertEquals(900, copy.getAmountRemaining(), 0);

        pickFromMenu(0, R.string.menu_create_copy_split);
        waitFor(() -> shownLoans().size() == 3);
        // Both copies are called "Home (copy)" and are inactive, so the split one is found by its
        // amount: the split halves amount 2000 → 1000, remaining 900 → 450 and additional payment
        // 100 → 50.
        Loan split = storedLoans().stream().filter(loan -> loan.getAmount() == 1000).findFirst().get();
        assertEquals("Home (copy)", split.getName());
        assertFalse(split.getActive());
        assertEquals(450, split.getAmountRemaining(), 0);
        assertEquals(50, split.getAdditionalPayment(), 0);
    }
}
