/*
 * Copies one currency field's text, unparsed, into the matching string LiveData of the view model;
 * kind, fixed at construction, picks the field, so one instance serves one view.
 */
package app.addloan.databinding;

import app.loan.LoanFormViewModel;

/** Kind 1: additional payment; 2: remaining amount; else monthly insurance. */
final class AmountTextListener extends FieldListener {
    AmountTextListener(AddLoanBindingImpl owner, int kind) {
        super(owner, kind);
    }

    @Override
    void onChange(LoanFormViewModel model) {
        switch (kind) {
            case 1 -> setValue(model.additionalPayment, text(owner.additionalPaymentInput));
            case 2 -> setValue(model.amountRemaining, text(owner.amountRemainingInput));
            default -> setValue(model.monthlyInsurance, text(owner.monthlyInsuranceInput));
        }
    }
}
