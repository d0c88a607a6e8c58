/*
 * Writes back the active switch's checked state as a Boolean, which is never null, or the amount,
 * extra rate or expenses text unparsed, as kind chooses.
 */
package app.addloan.databinding;

import app.loan.LoanFormViewModel;

/** Kind 1: active switch; 2: amount; 3: extra interest rate; else monthly expenses. */
final class SwitchListener extends FieldListener {
    SwitchListener(AddLoanBindingImpl owner, int kind) {
        super(owner, kind);
    }

    @Override
    void onChange(LoanFormViewModel model) {
        switch (kind) {
            case 1 -> setValue(model.active, owner.activeSwitch.isChecked());
            case 2 -> setValue(model.amount, text(owner.amountInput));
            case 3 -> setValue(model.interestRateExtra, text(owner.interestRateExtraInput));
            default -> setValue(model.monthlyExpenses, text(owner.monthlyExpensesInput));
        }
    }
}
