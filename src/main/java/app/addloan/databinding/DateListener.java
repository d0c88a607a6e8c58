/*
 * Copies the text of the fee, duration or name field, unparsed, into the string field of the view
 * model that kind picks; even the duration stays text.
 */
package app.addloan.databinding;

import app.loan.LoanFormViewModel;

/** Kind 1: additional payment fee; 2: duration; else name. */
final class DateListener extends FieldListener {
    DateListener(AddLoanBindingImpl owner, int kind) {
        super(owner, kind);
    }

    @Override
    void onChange(LoanFormViewModel model) {
        switch (kind) {
            case 1 -> setValue(model.additionalPaymentFeeRatePercentage, text(owner.additionalPaymentFeeInput));
            case 2 -> setValue(model.duration, text(owner.durationInput));
            default -> setValue(model.name, text(owner.nameInput));
        }
    }
}
