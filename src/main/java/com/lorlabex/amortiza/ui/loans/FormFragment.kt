/*
 * Runs the add/edit loan form, where the navigation argument loanId picks the mode: -1 starts a
 * new loan, any other id loads that loan into the fields. The layout is data-bound to the shared
 * FormViewModel, and its LiveData is the single source of truth for the form. Each spinner works
 * both ways: an observer moves the spinner to match the view-model value, and the spinner's
 * listener maps the chosen label back into the view model. View-model events close the form after
 * a save or show a toast. The binding exists only between onCreateView and onDestroyView.
 */
package com.lorlabex.amortiza.ui.loans

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.lorlabex.amortiza.R
import com.lorlabex.amortiza.data.AdditionalPaymentType
import com.lorlabex.amortiza.data.DurationType

import app.loans.list.ExtraPaymentClickListener as AdditionalPaymentListener
import app.loans.list.ItemAdapter as AdditionalPaymentsAdapter

import app.addloan.databinding.AddLoanBindingBase as FragmentFormBinding

import ui.DecimalInputFilter as DecimalDigitsInputFilter

import app.ui.events.FormClickListener
import app.ui.events.FormFragmentArgs
import app.ui.events.FragmentObserver
import app.ui.events.LoanListObserver

import utils.hideKeyboard

import app.loan.LoanFormViewModel as FormViewModel
import app.loan.LoanFormFiller

import java.util.Currency
import java.util.Date
import java.util.Locale

class FormFragment : Fragment(), AdditionalPaymentListener {

  /**
   * loanId is -1L for a new loan; any other value is the id of the loan being edited.
   */
  private val args: FormFragmentArgs by navArgs()
  val viewModel: FormViewModel by viewModels()
  /**
   * Non-null only from onCreateView until onDestroyView; the `binding!!` uses in onViewCreated and
   * in observers rely on that window.
   */
  @JvmField
  var binding: FragmentFormBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Giving the binding the view model and the view's lifecycle owner lets layout expressions
    // read and write the LiveData fields, and stops those updates once the view is destroyed.
    binding = FragmentFormBinding.inflate(inflater, container, false).apply {
      viewModel = this@FormFragment.viewModel
      lifecycleOwner = viewLifecycleOwner
    }

    val title = getString(
      if (args.loanId != -1L) R.string.edit_title
      else R.string.add_title
    )

    (requireActivity() as AppCompatActivity).supportActionBar?.title = title

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    hideKeyboard()
    // The fragment can outlive its view on the back stack, so the reference is dropped to stop
    // holding the destroyed view hierarchy.
    binding = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call the fragment's onCreateOptionsMenu is never invoked and the clean item
    // never appears.
    setHasOptionsMenu(true)
  }

  @Suppress("DEPRECATION")
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_form, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The method returns false in every case, so the click is not reported as consumed even after
    // the fields are reset.
    if (item.itemId == R.id.clean_menu) {
      // reset every form field to its default
      viewModel.run {
        name.value = ""
        active.value = true
        amount.value = ""
        amountRemaining.value = ""
        interestRate.value = ""
        monthlyInsurance.value = ""
        duration.value = ""
        // The durationType observer turns MONTHS into spinner index 0.
        durationType.value = DurationType.MONTHS
        // A region without a currency keeps the one chosen
        runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.onSuccess { currencyCode.value = it }
        nextPaymentDate.value = Date()
        interestRateExtra.value = ""
        monthlyExpenses.value = ""
        additionalPaymentFeeRatePercentage.value = ""
        additionalPaymentType.value = AdditionalPaymentType.MONTHLY
        additionalPayment.value = ""
        additionalPaymentLeftovers.value = false
        // A fresh empty list reaches the additional-payments adapter through the extraPayments
        // observer.
        extraPayments.value = ArrayList()
      }
    }

    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // check edit state
    val editItemId = args.loanId
    viewModel.run {
      if (editItemId != -1L) {
        // The view model survives view recreation, so on rotation loanId already equals the
        // argument; skipping this block avoids attaching a second LoanFormFiller to loan.
        if (loanId.value != editItemId) {
          loanId.value = editItemId
          loan.observe(viewLifecycleOwner, LoanFormFiller(this))
        }
      } else {
        // A new loan starts active, priced in the default locale's currency; where the locale's
        // region has none, the currency spinner's selection sets it.
        active.value = true
        runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.onSuccess { currencyCode.value = it }
      }
    }

    // viewmodel event observing
    viewModel.event.observe(viewLifecycleOwner, switchEvent@ {
      // A null result falls through to the else branch, so nothing happens for content that was
      // already handled.
      when (it.getContentIfNotHandled()) {
        // After a save, the back press returns to the previous screen.
        FormViewModel.Event.SAVED -> requireActivity().onBackPressed()
        FormViewModel.Event.NOT_SD_STORAGE -> Toast.makeText(
          requireContext(), getString(R.string.not_sd_amortiza_msg), Toast.LENGTH_SHORT
        ).show()
        FormViewModel.Event.MISSING_FIELDS -> Toast.makeText(
          requireContext(), getString(R.string.missing_fields_msg), Toast.LENGTH_SHORT
        ).show()
        else -> return@switchEvent
      }
    })

    binding!!.let {
      // interest rate text filter
      it.interestRateInput.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2, 4))

      // extra interest rate text filter
      it.interestRateExtraInput.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2, 4))

      it.startDateInput.setOnClickListener(FormClickListener(this, 2))
      it.saveButton.setOnClickListener(FormClickListener(this, 1))
      viewModel.savedLoanId.observe(viewLifecycleOwner, FragmentObserver(this, 1))

      // setup additional payments adapter
      val adAdapter = AdditionalPaymentsAdapter(this)
      it.itemsList.adapter = adAdapter
      // The observer gets the adapter so that list changes in extraPayments reach the
      // RecyclerView.
      viewModel.extraPayments.observe(viewLifecycleOwner, LoanListObserver(adAdapter, this, 0))
      it.addExtraPaymentButton.setOnClickListener(FormClickListener(this, 3))

      // duration spinner
      val durationType = arrayOf(
        getString(R.string.months_title), getString(R.string.years_title)
      )

      it.durationTypeSpinner.adapter = ArrayAdapter(
        requireActivity(), android.R.layout.simple_spinner_dropdown_item, durationType
      )

      // The when maps the enum to the position of its label in durationType, MONTHS to 0 and YEARS
      // to 1; only the matching index is selected, so YEARS selects position 1.
      viewModel.durationType.observe(viewLifecycleOwner) { type ->
        durationType.forEachIndexed { index, _ ->
          if ((index == when (type!!) {
              DurationType.YEARS -> 1
              DurationType.MONTHS -> 0
            }).not()
          ) return@forEachIndexed
          binding!!.durationTypeSpinner.setSelection(index)
        }
      }

      it.durationTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // The label is compared with the months string, and any other label counts as YEARS, so
          // the two-item array fully covers both enum values.
          viewModel.durationType.value =
            if (parent?.getItemAtPosition(position) == getString(R.string.months_title)) DurationType.MONTHS
            else DurationType.YEARS
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
      }

      // Currency spinner
      val currencySet = HashSet<Currency>()
      val locs = Locale.getAvailableLocales()
      for (locale in locs) {
        try {
          val instance = Currency.getInstance(locale)
          // Currency.getInstance returns null for a country with no currency, and throws for a
          // locale with no supported country; the catch below handles the second case.
          if (instance != null) currencySet.add(instance)
        } catch (e: Exception) {
          // locales without a supported country have no currency
        }
      }
      // Sorting the codes fixes the spinner order; positions are then found by matching strings,
      // never by a stored index.
      val currencies = currencySet.map { c -> c.currencyCode }.sorted().toTypedArray()

      it.currencySpinner.adapter = ArrayAdapter(
        requireActivity(), android.R.layout.simple_spinner_dropdown_item, currencies
      )

      // A linear search selects the first matching code and leaves the observer; a code missing
      // from the list leaves the current selection unchanged.
      viewModel.currencyCode.observe(viewLifecycleOwner) { code ->
        currencies.forEachIndexed { index, value ->
          if (value != code) return@forEachIndexed
          it.currencySpinner.setSelection(index)
          return@observe
        }
      }

      it.currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // The cast holds because the adapter is built only from the String codes in currencies.
          viewModel.currencyCode.value = parent?.getItemAtPosition(position) as String
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
      }

      // additional payment frequency
      val frequency = arrayOf(
        getString(R.string.monthly_title),
        getString(R.string.quarterly_title),
        getString(R.string.semiannual_title),
        getString(R.string.annual_title)
      )

      it.paymentFrequencySpinner.adapter =
        ArrayAdapter(
          requireActivity(), android.R.layout.simple_spinner_dropdown_item, frequency
        )

      // The indexes follow the order of the frequency array: monthly 0, quarterly 1, semiannual 2,
      // annual 3. SEMIANNUAL therefore selects position 2.
      viewModel.additionalPaymentType.observe(viewLifecycleOwner) { adt ->
        frequency.forEachIndexed { index, _ ->
          if ((index == when (adt!!) {
              AdditionalPaymentType.SEMIANNUAL -> 2
              AdditionalPaymentType.QUARTERLY -> 1
              AdditionalPaymentType.MONTHLY -> 0
              AdditionalPaymentType.ANNUAL -> 3
            }).not()
          ) return@forEachIndexed
          it.paymentFrequencySpinner.setSelection(index)
        }
      }

      it.paymentFrequencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // Labels are matched against the same localized strings, and any other item falls back
          // to MONTHLY.
          viewModel.additionalPaymentType.value = when (parent?.getItemAtPosition(position)) {
            getString(R.string.annual_title) -> AdditionalPaymentType.ANNUAL
            getString(R.string.semiannual_title) -> AdditionalPaymentType.SEMIANNUAL
            getString(R.string.quarterly_title) -> AdditionalPaymentType.QUARTERLY
            else -> AdditionalPaymentType.MONTHLY
          }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
