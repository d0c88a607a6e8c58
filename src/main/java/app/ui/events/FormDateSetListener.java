/*
 * Receives the month and year chosen in the start-date picker and stores them in the shared
 * Calendar with the day forced to 1. It then shows the result in the form's start date field.
 */
package app.ui.events;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lorlabex.amortiza.ui.loans.FormFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.addloan.databinding.AddLoanBindingBase;

/*** Класс, обрабатывающий событие изменения даты кредита
 *
 * @param {Calendar} cal - календарь, в который записывается выбранная дата
 * @param {FormFragment} fragment - форма заполнения параметров кредита
 */
public final class FormDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final FormFragment fragment;

    public FormDateSetListener(Calendar calendar, FormFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar cal = this.calendar;
        FormFragment fragment = this.fragment;
        int index = FormFragment.DEFAULT_INDEX;
        m4.b_2.o(cal, "$cal");
        m4.b_2.o(fragment, "this$0");
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        // The day is forced to 1 because only month and year are chosen. This also keeps a
        // remembered day such as 31 from carrying over into a shorter month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        AddLoanBindingBase binding = fragment.binding;
        m4.b_2.m(binding);
        // The pattern "MMM yyyy" gives an abbreviated month name and a four-digit year in the
        // device locale. The month received above is zero-based, as Calendar.MONTH expects.
        binding.startDateInput.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(cal.getTime()));
    }
}
