/*
 * Copies a stored loan into the form's fields once, turning its numbers into the text the inputs
 * hold.
 */
package app.loan

import androidx.lifecycle.Observer
import com.lorlabex.amortiza.data.Loan
import java.text.DecimalFormatSymbols

/**
 * Shows a stored loan in the form once: the first loan that [LoanFormViewModel.loan] delivers fills every field,
 * then the filler stops observing, so what the user types afterwards stays.
 */
class LoanFormFiller(private val viewModel: LoanFormViewModel) : Observer<Loan?> {
    override fun onChanged(value: Loan?) {
        // A null loan leaves every field alone and keeps the filler registered, so it fills on the
        // first non-null value.
        val loan = value ?: return
        // Unregistering comes first, so each registration fills the form at most once.
        viewModel.loan.removeObserver(this)
        viewModel.name.value = loan.name
        viewModel.active.value = loan.active
        viewModel.amount.value = loan.amount.asField()
        viewModel.amountRemaining.value = loan.amountRemaining.asField()
        viewModel.interestRate.value = loan.interestRate.asField()
        viewModel.interestRateExtra.value = loan.interestRateExtra.asField()
        // duration is converted with toString, not asField, so no locale separator is applied to
        // it.
        viewModel.duration.value = loan.duration.toString()
        viewModel.durationType.value = loan.durationType
        viewModel.currencyCode.value = loan.currencyCode
        viewModel.nextPaymentDate.value = loan.nextPaymentDate
        viewModel.monthlyExpenses.value = loan.monthlyExpenses.asField()
        viewModel.monthlyInsurance.value = loan.monthlyInsurance.asField()
        viewModel.additionalPayment.value = loan.additionalPayment.asField()
        viewModel.additionalPaymentType.value = loan.additionalPaymentType
        viewModel.additionalPaymentFeeRatePercentage.value = loan.additionalPaymentFeeRatePercentage.asField()
        viewModel.additionalPaymentLeftovers.value = loan.additionalPaymentLeftovers
        // A fresh ArrayList, since the form edits this list in place and must not change the
        // loan's own list.
        viewModel.extraPayments.value = ArrayList(loan.extraPayments)
    }

    /** The number as the form's fields take it: plain digits, the locale's decimal separator, no trailing ".0". */
    private fun Double.asField(): String = toBigDecimal().stripTrailingZeros().toPlainString()
        .replace('.', DecimalFormatSymbols.getInstance().decimalSeparator)
}
