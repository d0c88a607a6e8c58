/*
 * Handles clicks on the loan form's buttons, with caseIndex choosing the action: 0 hides the
 * keyboard, 1 hides it and saves the form in the background, 2 opens a month-and-year picker for
 * the start date, and any other value opens the extra-payment dialog. Both the picker and the
 * dialog seed a Calendar from the view model's next payment date, falling back to now. Each hands
 * that Calendar to its listener, which writes the user's choice back into it.
 */
package app.ui.events;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.common.CurrencyEditText;
import com.lorlabex.amortiza.ui.loans.FormFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

import app.addloan.databinding.AddLoanBindingBase;
import app.loan.LoanFormViewModel;
import kotlin.jvm.internal.Ref;
import utils.Utils;
import viewmodel.SaveFormTask;
import util.Common;

/*** Класс, обрабатывающий нажатие на кнопки данной формы
 *
 * @param {int} caseIndex - индекс, передаваемый в функцию в теле switch
 * @param {FormFragment} fragment - фрагмент, содержащий код метода
 */
public final class FormClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FormFragment fragment;

    public FormClickListener(FormFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0 -> {
                FormFragment fragment = this.fragment;
                int index = FormFragment.DEFAULT_INDEX;
                m4.b_2.o(fragment, "this$0");
                Utils.hideKeyboard(fragment);
            }
            case 1 -> {
                FormFragment fragment = this.fragment;
                int index = FormFragment.DEFAULT_INDEX;
                m4.b_2.o(fragment, "this$0");
                Utils.hideKeyboard(fragment);
                LoanFormViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // SaveFormTask runs in the view model's coroutine scope on the IO dispatcher, so
                // the work stays off the main thread and ends with that scope.
                Common.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, new SaveFormTask(viewModel, null), 2, null);
            }
            case 2 -> {
                FormFragment fragment = this.fragment;
                int index = FormFragment.DEFAULT_INDEX;
                m4.b_2.o(fragment, "this$0");
                Calendar cal = Calendar.getInstance();
                m4.b_2.n(cal, "getInstance()");
                Date date = fragment.getViewModel().nextPaymentDate.getValue();
                if (date == null) {
                    date = new Date();
                }
                cal.setTime(date);
                // The initial day is fixed at 1. FormDateSetListener also stores day 1 and writes
                // the chosen month and year into the start date field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireActivity(), R.style.SpinnerDatePickerDialogTheme, new FormDateSetListener(cal, fragment), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // выбирается только месяц и год
                datePicker.findViewById(fragment.getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                datePickerDialog.show();
            }
            default -> {
                FormFragment fragment = this.fragment;
                int index = FormFragment.DEFAULT_INDEX;
                m4.b_2.o(fragment, "this$0");
                AddLoanBindingBase binding = fragment.binding;
                m4.b_2.m(binding);
                // Moves focus to a neutral view before the dialog opens, taking it away from any
                // form field being edited.
                binding.focusTarget.requestFocus();
                Calendar calendar = Calendar.getInstance();
                m4.b_2.n(calendar, "getInstance()");
                // Calendar and amount are created once per dialog and shared: the date picker's
                // listener writes into calendar, FragmentDataHolder receives amount, and the
                // confirm listener reads both when the positive button is pressed.
                Ref.DoubleRef amount = new Ref.DoubleRef();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setTitle(R.string.dialog_extra_payment_title);
                builder.setCancelable(false);
                builder.setMessage(R.string.dialog_extra_payment_message);
                builder.setNegativeButton(R.string.dialog_cancel, DismissDialogListener.FORM_FRAGMENT);
                builder.setPositiveButton(R.string.dialog_add, new ExtraPaymentConfirmListener(fragment, calendar, amount));
                LayoutInflater inflater = fragment.getLayoutInflater();
                // Falls back to building an inflater through the fragment when getLayoutInflater
                // gives null.
                if (inflater == null) {
                    inflater = fragment.onGetLayoutInflater(null);
                }
                View view = inflater.inflate(R.layout.dialog_extra_payment, null);
                // разметка содержимого диалога
                builder.setView(view);
                AlertDialog alertDialog = builder.create();
                Date date = fragment.getViewModel().nextPaymentDate.getValue();
                if (date == null) {
                    date = new Date();
                }
                calendar.setTime(date);
                DatePicker datePicker = (DatePicker) view.findViewById(R.id.extra_payment_data_picker);
                datePicker.findViewById(fragment.getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                // init shows the next payment's month with day 1 and attaches
                // DatePickerChangedListener, so later picker changes go into calendar. If the user
                // never touches the picker, calendar keeps the date set just above.
                datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, new DatePickerChangedListener(calendar));
                CurrencyEditText currencyEditText = (CurrencyEditText) view.findViewById(R.id.extra_payment_value);
                FragmentDataHolder valueListener = new FragmentDataHolder(alertDialog, amount);
                Objects.requireNonNull(currencyEditText);
                // Registers FragmentDataHolder on the amount field, giving it both the dialog and
                // the amount holder.
                currencyEditText.holders.add(valueListener);
                alertDialog.show();
                // getButton returns the positive button only after show(), which is why disabling
                // it comes last. The dialog therefore opens with the positive button off.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            }
        }
    }

}
