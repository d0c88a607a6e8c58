/*
 * Base of the form's write-back listeners: every change event reads owner.loanFormModel afresh, so
 * a listener built before the view model was set starts writing as soon as it is.
 */
package app.addloan.databinding;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.loan.LoanFormViewModel;

/**
 * The inverse bindings of fragment_form: each kind of each subclass reads one view's value into the view model's
 * field, when the binding has a view model.
 */
abstract class FieldListener implements InverseBindingListener {
    final AddLoanBindingImpl owner;
    final int kind;

    FieldListener(AddLoanBindingImpl owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChange() {
        LoanFormViewModel model = owner.loanFormModel;
        if (model != null) {
            onChange(model);
        }
    }

    abstract void onChange(LoanFormViewModel model);

    static <T> void setValue(MutableLiveData<T> field, T value) {
        // A null field is skipped rather than throwing; LiveData.setValue must run on the main
        // thread.
        if (field != null) {
            field.setValue(value);
        }
    }

    static String text(TextView view) {
        // The view's current text as a String, the form that the view model's text fields hold.
        return TextViewBindingAdapter.getTextString(view);
    }
}
