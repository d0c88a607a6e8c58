/*
 * An abstract binding base that keeps final references to the form's buttons, its summary TextView
 * and the root ScrollView, all passed in through one positional constructor, plus a public
 * nullable viewModel field beside the abstract setViewModel.
 */
package app.addloan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnsafeCast")
public abstract class AddLoanLayoutBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    /**
     * Not final and may be null, unlike the view fields below.
     */
    @Nullable
    public app.loan.LoanViewModel viewModel;
    @NonNull
    public final Button addButtonA;
    @NonNull
    public final Button addButtonB;
    @NonNull
    public final Button extraPaymentSwitch;
    @NonNull
    public final Button loanAmountInput;
    @NonNull
    public final Button initialAmountInput;
    @NonNull
    public final Button extraPaymentCheckBox;
    @NonNull
    public final Button durationSpinner;
    @NonNull
    public final Button currencyInput;
    @NonNull
    public final Button paymentTypeSpinner;
    @NonNull
    public final TextView planSummaryText;
    @NonNull
    public final Button termInput;
    @NonNull
    public final Button rateInput;
    public final Button saveButton;
    public final Button cancelButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final ScrollView rootScrollView;

    /**
     * Arguments are positional, and their order differs from the field order: addButtonA and
     * addButtonB come after rateInput, so passing views in field order would put them in the wrong
     * fields. localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    public AddLoanLayoutBinding(Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull Button extraPaymentSwitch, @NonNull Button loanAmountInput, @NonNull Button initialAmountInput, @NonNull Button extraPaymentCheckBox, @NonNull Button durationSpinner, @NonNull Button currencyInput, @NonNull Button paymentTypeSpinner, @NonNull TextView planSummaryText, @NonNull Button termInput, @NonNull Button rateInput, @NonNull Button addButtonA, @NonNull Button addButtonB, @NonNull Button saveButton, @NonNull Button cancelButton, @NonNull Button helpButton, @NonNull ScrollView rootScrollView) {
        super(bindingComponent, root, localFieldCount);
        this.extraPaymentSwitch = extraPaymentSwitch;
        this.loanAmountInput = loanAmountInput;
        this.initialAmountInput = initialAmountInput;
        this.extraPaymentCheckBox = extraPaymentCheckBox;
        this.durationSpinner = durationSpinner;
        this.currencyInput = currencyInput;
        this.paymentTypeSpinner = paymentTypeSpinner;
        this.planSummaryText = planSummaryText;
        this.termInput = termInput;
        this.rateInput = rateInput;
        this.addButtonA = addButtonA;
        this.addButtonB = addButtonB;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.helpButton = helpButton;
        this.rootScrollView = rootScrollView;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and what rebind follows.
     */
    public abstract void setViewModel(@Nullable app.loan.LoanViewModel viewModel);
}
