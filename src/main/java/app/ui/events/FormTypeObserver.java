/*
 * Observer that keeps a form spinner in step with an observed enum. Kind 0 turns a DurationType
 * into its title string and selects that title in the duration-type spinner. Any other kind does
 * the same for an AdditionalPaymentType and the payment-frequency spinner. The spinner position is
 * the title's index in the array held by options, so that array must hold the same localized
 * titles that getString returns.
 */
package app.ui.events;

import androidx.lifecycle.Observer;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.ui.loans.FormFragment;
import app.addloan.databinding.AddLoanBindingBase;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;
import util.Common;

public final class FormTypeObserver implements Observer {
    public final int kind;
    public final FormFragment fragment;
    /**
     * Read through element at each change, so the observer uses whatever array the reference holds
     * at that moment, not one captured at construction.
     */
    public final Ref.ObjectRef options;

    public FormTypeObserver(FormFragment formFragment, Ref.ObjectRef options, int kind) {
        this.kind = kind;
        this.fragment = formFragment;
        this.options = options;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Ref.ObjectRef options = this.options;
        FormFragment formFragment = this.fragment;
        switch (kind) {
            case 0:
                DurationType durationType = (DurationType) obj;
                int durationIndex = FormFragment.DEFAULT_INDEX;
                Common.checkNotNullParameter(formFragment, "this$0");
                Common.checkNotNullParameter(options, "$durations");
                Common.checkNotNull(durationType);
                int durationTitleRes;
                // A DurationType without a case here throws NoWhenBranchMatchedException rather
                // than leaving the spinner unchanged.
                switch (durationType) {
                    case MONTHS:
                        durationTitleRes = R.string.months_title;
                        break;
                    case YEARS:
                        durationTitleRes = R.string.years_title;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Fragment.getString needs the fragment attached to a context, so this observer
                // may only fire while it is attached.
                String durationTitle = formFragment.getString(durationTitleRes);
                Common.checkNotNullExpressionValue(durationTitle, "when(durationType!!){\n  …ears_title)\n            }");
                AddLoanBindingBase addLoanBindingBase = formFragment.binding;
                Common.checkNotNull(addLoanBindingBase);
                // Selection is by text: with options {months title, years title} and YEARS
                // observed, indexOf gives 1 and the spinner moves to row 1; a title not in the
                // array gives -1.
                addLoanBindingBase.durationTypeSpinner.setSelection(ArraysKt.indexOf((Object[]) options.element, durationTitle));
                return;
            default:
                AdditionalPaymentType additionalPaymentType = (AdditionalPaymentType) obj;
                int paymentIndex = FormFragment.DEFAULT_INDEX;
                Common.checkNotNullParameter(formFragment, "this$0");
                Common.checkNotNullParameter(options, "$additionalPayments");
                Common.checkNotNull(additionalPaymentType);
                int paymentTitleRes;
                // The four frequencies map to four titles; a constant without a case throws
                // NoWhenBranchMatchedException.
                switch (additionalPaymentType) {
                    case MONTHLY:
                        paymentTitleRes = R.string.monthly_title;
                        break;
                    case QUARTERLY:
                        paymentTitleRes = R.string.quarterly_title;
                        break;
                    case SEMIANNUAL:
                        paymentTitleRes = R.string.semiannual_title;
                        break;
                    case ANNUAL:
                        paymentTitleRes = R.string.annual_title;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String paymentTitle = formFragment.getString(paymentTitleRes);
                Common.checkNotNullExpressionValue(paymentTitle, "when(additionalPaymentTy…nual_title)\n            }");
                // The binding is read at each change and must be non-null when a value arrives.
                AddLoanBindingBase addLoanBindingBase2 = formFragment.binding;
                Common.checkNotNull(addLoanBindingBase2);
                addLoanBindingBase2.paymentFrequencySpinner.setSelection(ArraysKt.indexOf((Object[]) options.element, paymentTitle));
                return;
        }
    }
}
