/*
 * Adds an extra payment to the form's view model when the dialog's confirm button is pressed. The
 * calendar and amount holder are the same objects the dialog's date picker listener and amount
 * field holder were given, so at click time they hold the chosen month and sum, and this listener
 * only reads them.
 */
package app.ui.events;

import android.content.DialogInterface;

import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.ui.loans.FormFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.loan.LoanFormViewModel;
import comparators.ExtraPaymentDateComparator;
import kotlin.jvm.internal.Ref;

/**
 * Класс, обрабатывающий нажатие на кнопку подтвеждения внесения дополнительной выплаты
 * по ранее взятому кредиту
 *
 * @param {Ref.DoubleRef} amount - изменяемая ссылка на сумму дополнительной выплаты
 * @param {Calendar} cal - календарь с датой дополнительной выплаты
 * @param {FormFragment} fragment - форма заполнения параметров кредита
 */
public final class ExtraPaymentConfirmListener implements DialogInterface.OnClickListener {
    public final Ref.DoubleRef amount;
    public final Calendar calendar;
    public final FormFragment fragment;

    public ExtraPaymentConfirmListener(FormFragment fragment, Calendar calendar, Ref.DoubleRef amount) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FormFragment fragment = this.fragment;
        Calendar cal = this.calendar;
        Ref.DoubleRef amount = this.amount;
        int index = FormFragment.DEFAULT_INDEX;
        m4.b_2.o(fragment, "this$0");
        m4.b_2.o(cal, "$cal");
        m4.b_2.o(amount, "$amount");
        LoanFormViewModel viewModel = fragment.getViewModel();
        Date time = cal.getTime();
        m4.b_2.n(time, "cal.time");
        double value = amount.element;
        Objects.requireNonNull(viewModel);
        // Takes the current list from the LiveData, or a fresh empty one if none was set yet. It
        // then appends the new payment and keeps the list ordered by ExtraPaymentDateComparator.
        List list = (List) viewModel.extraPayments.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(new ExtraPayment(time, value));
        // список держится отсортированным
        if (list.size() > 1) {
            ExtraPaymentDateComparator comparator = new ExtraPaymentDateComparator();
            if (list.size() > 1) {
                Collections.sort(list, comparator);
            }
        }
        // Setting the value again notifies observers even when it is the same list instance, so
        // the form picks up the added payment.
        viewModel.extraPayments.setValue(list);
    }
}
