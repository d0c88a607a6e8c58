/*
 * Builds a Loan from the view model's form fields and saves it. It updates when the form has a
 * loan id and inserts otherwise, then posts the saved id to savedLoanId. Optional text fields are
 * parsed with fallbacks to zero or defaults. amountRemaining, duration and currencyCode are
 * asserted non-null and throw if missing.
 */
package app.loan

import android.os.Build
import com.lorlabex.amortiza.data.AdditionalPaymentType
import com.lorlabex.amortiza.data.DurationType
import com.lorlabex.amortiza.data.Loan
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale

suspend fun saveLoan(viewModel: LoanFormViewModel) {
    // An empty or missing name is replaced by the current date and time. A duration of 3 with
    // YEARS selected is stored as 36 with type MONTHS. The insurance extra percentages come from
    // the loaded loan, or 0.0 when none is loaded.
    val loan = Loan(
        name = viewModel.name.value?.takeIf { it.isNotEmpty() } ?: run {
            // java.time is only available from API 26, so older devices format with
            // SimpleDateFormat in the default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val sdf = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
                LocalDateTime.now().format(sdf)
            } else {
                val sdf = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())
                sdf.format(Date())
            }
        },
        active = viewModel.active.value ?: true,
        // Falls back to the remaining amount when no valid original amount was entered
        amount = viewModel.amount.value?.parseDoubleOrNull() ?: viewModel.amountRemaining.value!!.parseDouble(),
        amountRemaining = viewModel.amountRemaining.value!!.parseDouble(),
        interestRate = viewModel.interestRate.value?.parseDoubleOrNull() ?: 0.0,
        interestRateExtra = viewModel.interestRateExtra.value?.parseDoubleOrNull() ?: 0.0,
        duration = viewModel.duration.value!!.toInt() *
                (if (viewModel.durationType.value == DurationType.YEARS) 12 else 1),
        durationType = DurationType.MONTHS,
        currencyCode = viewModel.currencyCode.value!!,
        nextPaymentDate = viewModel.nextPaymentDate.value ?: Date(),
        monthlyExpenses = viewModel.monthlyExpenses.value?.parseDoubleOrNull() ?: 0.0,
        monthlyInsurance = viewModel.monthlyInsurance.value?.parseDoubleOrNull() ?: 0.0,
        additionalPayment = viewModel.additionalPayment.value?.parseDoubleOrNull() ?: 0.0,
        additionalPaymentType = viewModel.additionalPaymentType.value ?: AdditionalPaymentType.MONTHLY,
        additionalPaymentFeeRatePercentage = viewModel.additionalPaymentFeeRatePercentage.value?.parseDoubleOrNull() ?: 0.0,
        additionalPaymentLeftovers = viewModel.additionalPaymentLeftovers.value ?: false,
        extraPayments = viewModel.extraPayments.value ?: arrayListOf(),
        insuranceExtraPercentage = viewModel.loan.value?.insuranceExtraPercentage ?: 0.0,
        additionalInsuranceExtraPercentage = viewModel.loan.value?.additionalInsuranceExtraPercentage ?: 0.0
    )

    val loanId = viewModel.loanId.value
    if (loanId != null) {
        loan.loanId = loanId
        // savedLoanId is posted only when the update reports at least one changed row, so an id
        // absent from storage posts nothing.
        val updated = viewModel.loanRepository.update(loan)
        if (updated > 0) {
            viewModel.savedLoanId.postValue(loan.loanId)
        }
    } else {
        // For a new loan, the id returned by the repository is what gets posted.
        val insertedId = viewModel.loanRepository.insert(loan)
        viewModel.savedLoanId.postValue(insertedId)
    }
}
