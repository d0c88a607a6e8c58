package app.ui.events;

import android.widget.DatePicker;

import com.lorlabex.amortiza.ui.loans.FormFragment;

import java.util.Calendar;

/** * Класс, обрабатывающий событие изменения значения поля даты
 *
 * @param {Calendar} cal - календарь, в который записывается выбранная дата
 */
public final class DatePickerChangedListener implements DatePicker.OnDateChangedListener {
    /**
     * The caller owns this instance and it is changed in place. FormClickListener passes the same
     * one to ExtraPaymentConfirmListener.
     */
    public final Calendar calendar;

    public DatePickerChangedListener(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar cal = this.calendar;
        int index = FormFragment.DEFAULT_INDEX;
        m4.b_2.o(cal, "$cal");
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        // The day is always set to 1, matching the hidden day field.
        cal.set(Calendar.DAY_OF_MONTH, 1);
    }
}
