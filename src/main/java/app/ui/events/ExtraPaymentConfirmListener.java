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

import viewmodel.FormViewModel;

/**
 * Класс, обрабатывающий нажатие на кнопку подтвеждения внесения дополнительной выплаты
 * по ранее взятому кредиту
 *
 * @param {n6.j_2} amount - изменяемая ссылка на сумму дополнительной выплаты
 * @param {Calendar} cal - календарь с датой дополнительной выплаты
 * @param {FormFragment} fragment - форма заполнения параметров кредита
 */
public final class ExtraPaymentConfirmListener implements DialogInterface.OnClickListener {
    public final n6.j_2 amount;
    public final Calendar calendar;
    public final FormFragment fragment;

    public ExtraPaymentConfirmListener(FormFragment fragment, Calendar calendar, n6.j_2 amount) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FormFragment fragment = this.fragment;
        Calendar cal = this.calendar;
        n6.j_2 amount = this.amount;
        int index = FormFragment.DEFAULT_INDEX;
        m4.b_2.o(fragment, "this$0");
        m4.b_2.o(cal, "$cal");
        m4.b_2.o(amount, "$amount");
        FormViewModel viewModel = fragment.getViewModel();
        Date time = cal.getTime();
        m4.b_2.n(time, "cal.time");
        // The amount is read when the button is clicked, not when the dialog is created.
        double value = amount.m;
        Objects.requireNonNull(viewModel);
        List list = (List) viewModel.extraPayments.d();
        // When there are no payments yet, a new list is started.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Entries for the same month are not merged. Every confirmation adds a new entry.
        list.add(new ExtraPayment(time, value, null, 4, null));
        // список держится отсортированным
        if (list.size() > 1) {
            y.h_2 comparator = new y.h_2(5);
            if (list.size() > 1) {
                Collections.sort(list, comparator);
            }
        }
        // The list is stored again only after sorting, so the stored value is the sorted one.
        viewModel.extraPayments.l(list);
    }
}
