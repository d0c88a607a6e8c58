/*
 * Copies a spinner selection on the loan form into the form's view model, with value choosing
 * which spinner is read: 0 is the currency spinner, 1 the payment frequency spinner, and any other
 * value the duration type spinner.
 */
package app.ui.events

import android.view.View
import android.widget.AdapterView
import com.lorlabex.amortiza.R
import com.lorlabex.amortiza.data.AdditionalPaymentType
import com.lorlabex.amortiza.data.DurationType
import com.lorlabex.amortiza.ui.loans.FormFragment

class FormSpinnerListener(private val owner: FormFragment, private val value :Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (value)  {
            // binding!! throws if the fragment's binding is gone, so selections must arrive while
            // the view exists.
            0 -> owner.viewModel.currencyCode.value = owner.binding!!.currencySpinner.getItemAtPosition(position) as String
            1 -> {
                // The selected item is matched against localized titles, and any text that matches
                // none of the three becomes ANNUAL.
                val frequency = when (owner.binding!!.paymentFrequencySpinner.getItemAtPosition(position)) {
                    owner.getString(R.string.monthly_title) -> AdditionalPaymentType.MONTHLY
                    owner.getString(R.string.quarterly_title) -> AdditionalPaymentType.QUARTERLY
                    owner.getString(R.string.semiannual_title) -> AdditionalPaymentType.SEMIANNUAL
                    else -> AdditionalPaymentType.ANNUAL
                }
                owner.viewModel.additionalPaymentType.value = frequency
            }
            else -> {
                // Only the months title gives MONTHS; every other item gives YEARS.
                owner.viewModel.durationType.setValue(
                    if (owner.binding!!.durationTypeSpinner.getItemAtPosition(position) == owner.getString(
                            R.string.months_title
                        )
                    ) DurationType.MONTHS else DurationType.YEARS
                )
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //do nothing
    }
}
