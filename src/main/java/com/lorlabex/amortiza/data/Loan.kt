/*
 * Holds one loan's terms and balances, and recomputes the period count, total rate and paid
 * percentage from these fields on each read.
 */
package com.lorlabex.amortiza.data

import java.util.Date

data class Loan(
    var loanId: Long = 0L,
    var name: String,
    var active: Boolean,
    var amount: Double,
    var amountRemaining: Double,
    val interestRate: Double,
    val interestRateExtra: Double,
    var duration: Int,
    val durationType: DurationType,
    val currencyCode: String,
    var nextPaymentDate: Date,
    var monthlyExpenses: Double,
    var monthlyInsurance: Double,
    var additionalPayment: Double,
    val additionalPaymentType: AdditionalPaymentType,
    val additionalPaymentFeeRatePercentage: Double,
    val additionalPaymentLeftovers: Boolean,
    val extraPayments: List<ExtraPayment>,
    var insuranceExtraPercentage: Double,
    var additionalInsuranceExtraPercentage: Double,
) {
    /**
     * Years are converted to months, so a duration of 5 in years gives 60 periods.
     */
    val periods: Int
        get() = if (durationType == DurationType.MONTHS) duration else duration * 12

    val totalInterestRate: Double
        get() = interestRate + interestRateExtra

    /**
     * An amount of 200000 with 150000 remaining gives 25.0, and an amount of 0 yields NaN or
     * infinity rather than an exception.
     */
    val totalPaidPercentage:Double
        get() = (amount - amountRemaining) / amount * 100
}
