/*
 * These tests run the add and edit form from the loan list of a real LoansActivity, over the real
 * database. Each one starts the activity and moves through the list and the form as a user would.
 * Helpers type key by key, pick spinner items and dates, and idle the main looper after every step
 * so that watchers and posted work run. Saving is awaited through the view model's saved id, after
 * which the stored row is read back through LoanDatabaseTest.value. The LayoutSelectedSpinner
 * shadow is installed for every test.
 */
package com.lorlabex.amortiza.ui.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDatabaseTest;
import com.lorlabex.amortiza.data.LoanRepository;
import com.lorlabex.amortiza.ui.common.CurrencyEditText;

import app.addloan.databinding.AddLoanBindingBase;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The add/edit form, driven from the loan list as a user would, over the real database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutSelectedSpinner.class)
public class FormFragmentTest {
    private LoansActivity activity;

    /**
     * Each call advances the main looper's clock five times by 50 ms, so tasks posted with delays
     * totalling up to 250 ms run before the next step.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * This tries up to 300 rounds of settling and sleeping, then asserts the condition, so a
     * condition that never holds fails the test here instead of further on.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private FormFragment form() {
        // The primary navigation fragment is the current destination. The cast fails if any screen
        // other than the form is showing.
        return (FormFragment) host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private LoanRepository repository() {
        return new LoanRepository(AppDatabase.Companion.getDatabase(activity).loanDao());
    }

    /**
     * setup takes the activity through create, start and resume, and settle then lets the list's
     * first posts run.
     */
    private void start() {
        activity = Robolectric.buildActivity(LoansActivity.class).setup().get();
        settle();
    }

    /** Starts the app and taps "+" on the list. */
    private AddLoanBindingBase openNewForm() {
        start();
        activity.findViewById(R.id.loan_list_add_fab).performClick();
        settle();
        return form().binding;
    }

    /**
     * Characters are appended one at a time, so the fields' text watchers see each keystroke. That
     * is how "25000" ends up shown as "25,000".
     */
    private static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
        settle();
    }

    /**
     * The loop compares item text with equals. If nothing matches, the selection is left
     * unchanged.
     */
    private static void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        settle();
    }

    private static void pickMonth(DatePicker picker, int year, int month) {
        // The day is fixed at 1, and only the month and year are checked afterwards.
        picker.updateDate(year, month, 1);
        settle();
    }

    private static Calendar month(java.util.Date date) {
        // The calendar uses the default time zone, the same one the form used when it stored the
        // date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** Taps the extra-payment button, picks the month and types the amount; returns the dialog, not yet confirmed. */
    private AlertDialog extraPaymentDialog(AddLoanBindingBase binding, int year, int month, String amount) {
        binding.addExtraPaymentButton.performClick();
        settle();
        // The dialog shown last is the one the button just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        pickMonth(dialog.findViewById(R.id.extra_payment_data_picker), year, month);
        type(dialog.findViewById(R.id.extra_payment_value), amount);
        return dialog;
    }

    private Loan savedLoan(FormFragment form) throws Exception {
        form.binding.saveButton.performClick();
        // The view model's savedLoanId stays null until the write has finished, so the list is
        // read only after it is set.
        waitFor(() -> form.getViewModel().savedLoanId.getValue() != null);
        long id = form.getViewModel().savedLoanId.getValue();
        List<Loan> loans = LoanDatabaseTest.value(repository().getLoans());
        for (Loan loan : loans) {
            if (loan.getLoanId() == id) {
                return loan;
            }
        }
        // The saved id matches no row in the list.
        throw new AssertionError("no row " + id);
    }

    @Test
    public void addsALoanTypedIntoTheEmptyFormAndMovesOnToItsReport() throws Exception {
        AddLoanBindingBase binding = openNewForm();
        FormFragment form = form();
        assertEquals("Add loan", activity.getSupportActionBar().getTitle());
        assertTrue(binding.activeSwitch.isChecked());
        assertEquals("USD", binding.currencySpinner.getSelectedItem());
        // The save button starts disabled on an empty form.
        assertFalse(binding.saveButton.isEnabled());

        type(binding.nameInput, "Car");
        type(binding.amountInput, "25000");
        assertEquals("25,000", binding.amountInput.getText().toString());
        type(binding.amountRemainingInput, "20000.5");
        assertEquals("20,000.5", binding.amountRemainingInput.getText().toString());
        type(binding.interestRateInput, "3.25");
        type(binding.interestRateExtraInput, "0.5");
        type(binding.durationInput, "5");
        pick(binding.durationTypeSpinner, "Years");
        pick(binding.currencySpinner, "EUR");
        binding.startDateInput.performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        pickMonth(picker.getDatePicker(), 2027, Calendar.MARCH);
        // The date only reaches the form once the positive button confirms it.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Mar 2027", binding.startDateInput.getText().toString());
        type(binding.monthlyExpensesInput, "12");
        type(binding.monthlyInsuranceInput, "8.5");
        type(binding.additionalPaymentInput, "1500");
        pick(binding.paymentFrequencySpinner, "Quarterly");
        type(binding.additionalPaymentFeeInput, "1");
        // The leftovers box starts unchecked, as the clean test shows, so one click turns it on.
        binding.leftoversCheckBox.performClick();
        settle();

        Loan loan = savedLoan(form);
        assertEquals("Car", loan.getName());
        assertTrue(loan.getActive());
        assertEquals(25000.0, loan.getAmount(), 0.0);
        assertEquals(20000.5, loan.getAmountRemaining(), 0.0);
        assertEquals(3.25, loan.getInterestRate(), 0.0);
        assertEquals(0.5, loan.getInterestRateExtra(), 0.0);
        // Five years are stored as 5 × 12 = 60 months, with the duration type turned into MONTHS.
        assertEquals(60, loan.getDuration());
        assertEquals(DurationType.MONTHS, loan.getDurationType());
        assertEquals("EUR", loan.getCurrencyCode());
        assertEquals(2027, month(loan.getNextPaymentDate()).get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, month(loan.getNextPaymentDate()).get(Calendar.MONTH));
        assertEquals(12.0, loan.getMonthlyExpenses(), 0.0);
        assertEquals(8.5, loan.getMonthlyInsurance(), 0.0);
        assertEquals(1500.0, loan.getAdditionalPayment(), 0.0);
        assertEquals(AdditionalPaymentType.QUARTERLY, loan.getAdditionalPaymentType());
        assertEquals(1.0, loan.getAdditionalPaymentFeeRatePercentage(), 0.0);
        assertTrue(loan.getAdditionalPaymentLeftovers());
        settle();
        // After a save the form moves on to the report screen.
        assertEquals(R.id.reportFragment, host().getNavController().getCurrentDestination().getId());
    }

    @Test
    public void editsTheLoanOpenedFromTheListInItsOwnRow() throws Exception {
        // The loan is inserted before the activity starts, so the list opens with exactly this
        // row.
        long id = (Long) LoanDatabaseTest.await(c -> new LoanRepository(AppDatabase.Companion
                .getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).loanDao())
                .insert(LoanDatabaseTest.loan("Home", true), c));
        start();
        RecyclerView list = activity.findViewById(R.id.loan_list_rv);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performLongClick();
        settle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first item of the long-press dialog opens the loan in the form.
        items.performItemClick(items.getChildAt(0), 0, 0);
        settle();

        FormFragment form = form();
        AddLoanBindingBase binding = form.binding;
        assertEquals("Edit loan", activity.getSupportActionBar().getTitle());
        assertEquals("Home", binding.nameInput.getText().toString());
        assertEquals("1,000.5", binding.amountInput.getText().toString());
        assertEquals("800.25", binding.amountRemainingInput.getText().toString());
        assertEquals("EUR", binding.currencySpinner.getSelectedItem());
        // The loan was stored as 10 years, and the form shows its type as Years.
        assertEquals("Years", binding.durationTypeSpinner.getSelectedItem());
        assertEquals(1, binding.itemsList.getAdapter().getItemCount());
        // The field is cleared first, because type appends to whatever text is already there.
        binding.amountRemainingInput.setText("");
        type(binding.amountRemainingInput, "700");

        Loan loan = savedLoan(form);
        // Saving keeps the loan's id and the list still holds one row, so the edit updated the row
        // rather than adding one.
        assertEquals(id, loan.getLoanId());
        assertEquals(1, ((List<?>) LoanDatabaseTest.value(repository().getLoans())).size());
        assertEquals(700.0, loan.getAmountRemaining(), 0.0);
        assertEquals(1000.5, loan.getAmount(), 0.0);
        // 10 years are stored back as 120 months.
        assertEquals(120, loan.getDuration());
        // Percentages that have no field on the form keep the values the loan was inserted with.
        assertEquals(2.0, loan.getInsuranceExtraPercentage(), 0.0);
        assertEquals(3.0, loan.getAdditionalInsuranceExtraPercentage(), 0.0);
    }

    @Test
    public void extraPaymentsJoinTheListInDateOrderAndLeaveItWithTheDeleteIcon() throws Exception {
        AddLoanBindingBase binding = openNewForm();
        FormFragment form = form();
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        // The payments are entered as June 2028, February 2027 and January 2029, and the list must
        // show them by date: February 2027, June 2028, January 2029.
        AlertDialog later = extraPaymentDialog(binding, 2028, Calendar.JUNE, "300");
        assertTrue(later.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        later.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        extraPaymentDialog(binding, 2027, Calendar.FEBRUARY, "150").getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        extraPaymentDialog(binding, 2029, Calendar.JANUARY, "50").getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        settle();

        RecyclerView rows = binding.itemsList;
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals("Feb 2027", ((TextView) rows.getChildAt(0).findViewById(R.id.extra_payment_date)).getText());
        // Amounts are shown with two decimals, so 150 reads "150.00".
        assertEquals("150.00", ((TextView) rows.getChildAt(0).findViewById(R.id.extra_payment_amount)).getText());
        assertEquals("Jun 2028", ((TextView) rows.getChildAt(1).findViewById(R.id.extra_payment_date)).getText());
        // The third row is January 2029 with 50, the one the deletion removes.
        rows.getChildAt(2).findViewById(R.id.extra_payment_delete).performClick();
        waitFor(() -> rows.getChildCount() == 2);

        // A remaining amount and a duration are filled in because saving waits for them.
        type(binding.amountRemainingInput, "1000");
        type(binding.durationInput, "12");
        List<ExtraPayment> payments = savedLoan(form).getExtraPayments();
        // What remains is saved in date order, 150 and then 300.
        assertEquals(2, payments.size());
        assertEquals(150.0, payments.get(0).getAmount(), 0.0);
        assertEquals(300.0, payments.get(1).getAmount(), 0.0);
    }

    @Test
    public void cleanResetsEveryField() {
        AddLoanBindingBase binding = openNewForm();
        type(binding.nameInput, "Car");
        type(binding.amountInput, "100");
        type(binding.amountRemainingInput, "90");
        type(binding.interestRateInput, "3");
        type(binding.durationInput, "7");
        pick(binding.durationTypeSpinner, "Years");
        pick(binding.currencySpinner, "EUR");
        binding.activeSwitch.performClick();
        binding.leftoversCheckBox.performClick();
        type(binding.additionalPaymentInput, "20");
        pick(binding.paymentFrequencySpinner, "Annual");
        extraPaymentDialog(binding, 2027, Calendar.MAY, "10").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // Besides the text fields, cleaning sets every switch, spinner and the extra-payment list
        // back to a new form's defaults, undoing the toggles made above.
        shadowOf(activity).clickMenuItem(R.id.clean_menu);
        settle();
        for (EditText field : new EditText[] {binding.nameInput, binding.amountInput, binding.amountRemainingInput,
                binding.interestRateInput, binding.interestRateExtraInput, binding.durationInput,
                binding.monthlyExpensesInput, binding.monthlyInsuranceInput, binding.additionalPaymentInput,
                binding.additionalPaymentFeeInput}) {
            assertEquals("", field.getText().toString());
        }
        assertTrue(binding.activeSwitch.isChecked());
        assertFalse(binding.leftoversCheckBox.isChecked());
        assertEquals("Months", binding.durationTypeSpinner.getSelectedItem());
        assertEquals("USD", binding.currencySpinner.getSelectedItem());
        assertEquals("Monthly", binding.paymentFrequencySpinner.getSelectedItem());
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertFalse(binding.saveButton.isEnabled());
    }

    @Test
    @Config(qualifiers = "b+es+419")
    public void aRegionWithoutACurrencyLeavesTheCurrencyToTheSpinner() {
        start();
        // With no regional currency, the total is formatted with the generic currency sign ¤.
        assertEquals("\u00a40", ((TextView) activity.findViewById(R.id.total_remaining_main)).getText().toString());
        activity.findViewById(R.id.loan_list_add_fab).performClick();
        settle();
        AddLoanBindingBase binding = form().binding;
        // The view model's currency is whatever the spinner shows, rather than one taken from the
        // region.
        assertEquals(binding.currencySpinner.getSelectedItem(), form().getViewModel().currencyCode.getValue());
        pick(binding.currencySpinner, "EUR");
        shadowOf(activity).clickMenuItem(R.id.clean_menu);
        settle();
        // Cleaning keeps a currency the user chose instead of going back to a default.
        assertEquals("EUR", binding.currencySpinner.getSelectedItem());
        assertEquals("EUR", form().getViewModel().currencyCode.getValue());
    }

    @Test
    public void anExtraPaymentOfZeroCannotBeAdded() {
        AddLoanBindingBase binding = openNewForm();
        AlertDialog dialog = extraPaymentDialog(binding, 2027, Calendar.MAY, "");
        // An empty amount keeps the positive button disabled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        CurrencyEditText amount = dialog.findViewById(R.id.extra_payment_value);
        type(amount, "0.00");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // A third decimal is refused, so the amount stays 0.
        type(amount, "1");
        assertEquals("0.00", amount.getText().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // Clearing the field starts over, because type appends.
        amount.setText("");
        type(amount, "0.01");
        // The smallest amount with two decimals, 0.01, is enough to enable adding.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        amount.setText("");
        // Emptying the field again disables the button, so the button follows every edit.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void saveWaitsForTheRemainingAmountAndAnEmptyNameBecomesTheDateAndTime() throws Exception {
        AddLoanBindingBase binding = openNewForm();
        type(binding.amountInput, "5000");
        type(binding.durationInput, "24");
        // An amount and a duration are not enough; the button waits for the remaining amount.
        assertFalse(binding.saveButton.isEnabled());
        type(binding.amountRemainingInput, "4000");
        assertTrue(binding.saveButton.isEnabled());
        // Clearing any required field disables saving again.
        binding.durationInput.setText("");
        settle();
        assertFalse(binding.saveButton.isEnabled());
        type(binding.durationInput, "24");

        Loan loan = savedLoan(form());
        assertFalse(loan.getName().isEmpty());
        // The generated name contains a time such as 9:05 or 21:30, which the pattern matches as
        // one or two digits, a colon and two digits.
        assertTrue(loan.getName(), loan.getName().matches(".*\\d{1,2}:\\d{2}.*"));
        assertEquals(5000.0, loan.getAmount(), 0.0);
    }
}
