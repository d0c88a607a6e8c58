/*
 * Writes back the leftovers box's checked state or the interest rate text, or, for any other kind,
 * the start date text turned into a Date by DateFormatter.parseDate, so nextPaymentDate holds a
 * date, not text.
 */
package app.addloan.databinding;

import app.loan.LoanFormViewModel;
import format.DateFormatter;

/** Kind 1: leftovers check box; 2: interest rate; else the next payment month, read back into a date. */
final class ToggleListener extends FieldListener {
    ToggleListener(AddLoanBindingImpl owner, int kind) {
        super(owner, kind);
    }

    @Override
    void onChange(LoanFormViewModel model) {
        switch (kind) {
            case 1 -> setValue(model.additionalPaymentLeftovers, owner.leftoversCheckBox.isChecked());
            case 2 -> setValue(model.interestRate, text(owner.interestRateInput));
            default -> setValue(model.nextPaymentDate, DateFormatter.parseDate(text(owner.startDateInput)));
        }
    }
}
