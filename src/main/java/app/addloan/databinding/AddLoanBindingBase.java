/*
 * Declares the binding of the loan form screen: a final field for each view of fragment_form, set
 * once by the constructor, and the nullable view model shared with the inverse-binding listeners
 * of this package. The listeners read loanFormModel from their owner on every view change and
 * write nothing while it is null, so edits made before a view model is set never reach one.
 * setVariable sends any variable to setViewModel, and inflate builds a fresh binding through
 * ViewDataBinding with the default component.
 */
package app.addloan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.common.CurrencyEditText;

import app.loan.LoanFormViewModel;

/**
 * The binding of fragment_form (FragmentFormBinding in FormFragment.kt): its views, its one variable, the form's
 * view model, and the inflate that DataBindingUtil routes to AddLoanBindingImpl.
 */
public abstract class AddLoanBindingBase extends ViewDataBinding {
    @NonNull
    public final SwitchCompat activeSwitch;
    @NonNull
    public final CurrencyEditText additionalPaymentInput;
    @NonNull
    public final CurrencyEditText additionalPaymentFeeInput;
    @NonNull
    public final CheckBox leftoversCheckBox;
    @NonNull
    public final Spinner paymentFrequencySpinner;
    @NonNull
    public final CurrencyEditText amountInput;
    @NonNull
    public final CurrencyEditText amountRemainingInput;
    @NonNull
    public final Spinner currencySpinner;
    @NonNull
    public final EditText durationInput;
    @NonNull
    public final Spinner durationTypeSpinner;
    @NonNull
    public final ImageView addExtraPaymentButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final EditText interestRateInput;
    @NonNull
    public final EditText interestRateExtraInput;
    @NonNull
    public final LinearLayout focusTarget;
    @NonNull
    public final CurrencyEditText monthlyExpensesInput;
    @NonNull
    public final CurrencyEditText monthlyInsuranceInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText startDateInput;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final MaterialButton saveButton;
    /**
     * Protected, so the subclass and this package's listeners reach it directly; getViewModel
     * returns it as it is, null included.
     */
    @Nullable
    protected LoanFormViewModel loanFormModel;

    /**
     * localFieldCount goes to ViewDataBinding untouched, where it sizes the table of fields the
     * binding observes; the view arguments must already be the views inside root, since they are
     * stored as given and never replaced.
     */
    protected AddLoanBindingBase(Object bindingComponent, View root, int localFieldCount, SwitchCompat activeSwitch,
            CurrencyEditText additionalPaymentInput, CurrencyEditText additionalPaymentFeeInput, CheckBox leftoversCheckBox,
            Spinner paymentFrequencySpinner, CurrencyEditText amountInput, CurrencyEditText amountRemainingInput,
            Spinner currencySpinner, EditText durationInput, Spinner durationTypeSpinner, ImageView addExtraPaymentButton,
            RecyclerView itemsList, EditText interestRateInput, EditText interestRateExtraInput, LinearLayout focusTarget,
            CurrencyEditText monthlyExpensesInput, CurrencyEditText monthlyInsuranceInput, EditText nameInput,
            EditText startDateInput, TextView emptyView, MaterialButton saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.activeSwitch = activeSwitch;
        this.additionalPaymentInput = additionalPaymentInput;
        this.additionalPaymentFeeInput = additionalPaymentFeeInput;
        this.leftoversCheckBox = leftoversCheckBox;
        this.paymentFrequencySpinner = paymentFrequencySpinner;
        this.amountInput = amountInput;
        this.amountRemainingInput = amountRemainingInput;
        this.currencySpinner = currencySpinner;
        this.durationInput = durationInput;
        this.durationTypeSpinner = durationTypeSpinner;
        this.addExtraPaymentButton = addExtraPaymentButton;
        this.itemsList = itemsList;
        this.interestRateInput = interestRateInput;
        this.interestRateExtraInput = interestRateExtraInput;
        this.focusTarget = focusTarget;
        this.monthlyExpensesInput = monthlyExpensesInput;
        this.monthlyInsuranceInput = monthlyInsuranceInput;
        this.nameInput = nameInput;
        this.startDateInput = startDateInput;
        this.emptyView = emptyView;
        this.saveButton = saveButton;
    }

    /**
     * getViewModel and the listeners read only loanFormModel, so an implementation must store the
     * model there for either to see it; null is accepted and stops the write-back.
     */
    public abstract void setViewModel(@Nullable LoanFormViewModel viewModel);

    @Nullable
    public LoanFormViewModel getViewModel() {
        return loanFormModel;
    }

    /** The layout has one variable, the view model, whatever its id. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-null object of another type throws ClassCastException, while null passes the cast
        // and clears the model. Returning true for every id reports the variable as taken, even an
        // id the layout does not declare.
        setViewModel((LoanFormViewModel) variable);
        return true;
    }

    @NonNull
    public static AddLoanBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic inflateInternal result is cast to this type at the call; root supplies
        // layout parameters and, with attachToRoot true, becomes the inflated view's parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
