/*
 * Keeps the loan form's state as one MutableLiveData per field, mostly the raw text the inputs
 * show, alongside the repository queries for the list and for the loan being edited. Setting
 * loanId makes loan follow that id's stored loan. formValid is recomputed from three fields
 * whenever any of them changes, and event hands notices out through OneShot so each is acted on at
 * most once.
 */
package app.loan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.Transformations;

/**
 * View model of the loan list and of the add/edit form. The list reads the stored loans; the form's fields
 * hold the entered values under the loan's own names, from which saveLoan builds the Loan it stores.
 */
public final class LoanFormViewModel extends AndroidViewModel {
    public final LoanRepository loanRepository;
    /** Every stored loan, active ones first, then by name. */
    private final LiveData<List<Loan>> loans;

    /** The id of the loan being edited; null while a new loan is entered. */
    public final MutableLiveData<Long> loanId = new MutableLiveData<>();
    /** The stored loan of loanId. */
    public final LiveData<Loan> loan;
    /** The id of the loan that saveLoan inserted or updated. */
    public final MutableLiveData<Long> savedLoanId = new MutableLiveData<>();

    /**
     * The string fields hold the input text as typed, locale separators included; active and
     * additionalPaymentLeftovers start null rather than false.
     */
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<Boolean> active = new MutableLiveData<>();
    public final MutableLiveData<String> amount = new MutableLiveData<>();
    public final MutableLiveData<String> amountRemaining = new MutableLiveData<>();
    public final MutableLiveData<String> interestRate = new MutableLiveData<>();
    public final MutableLiveData<String> interestRateExtra = new MutableLiveData<>();
    public final MutableLiveData<String> duration = new MutableLiveData<>();
    public final MutableLiveData<DurationType> durationType = new MutableLiveData<>();
    public final MutableLiveData<String> currencyCode = new MutableLiveData<>();
    public final MutableLiveData<Date> nextPaymentDate = new MutableLiveData<>();
    public final MutableLiveData<String> monthlyExpenses = new MutableLiveData<>();
    public final MutableLiveData<String> monthlyInsurance = new MutableLiveData<>();
    public final MutableLiveData<String> additionalPayment = new MutableLiveData<>();
    public final MutableLiveData<AdditionalPaymentType> additionalPaymentType = new MutableLiveData<>();
    public final MutableLiveData<String> additionalPaymentFeeRatePercentage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> additionalPaymentLeftovers = new MutableLiveData<>();
    /** The one-off payments; the form adds to and removes from this list in place. */
    public final MutableLiveData<List<ExtraPayment>> extraPayments = new MutableLiveData<>(new ArrayList<>());

    /** Whether saveLoan has what it cannot do without: the remaining amount, the duration and the currency. */
    public final MediatorLiveData<Boolean> formValid = new MediatorLiveData<>();
    /** What the form reports once: saved, or fields missing. */
    public final MutableLiveData<OneShot<Event>> event = new MutableLiveData<>();

    @SuppressWarnings("unchecked")
    public LoanFormViewModel(Application application) {
        super(application);
        // The repository is built from the Application, not an activity, so it lives as long as
        // this view model across configuration changes.
        loanRepository = new LoanRepository(AppDatabase.Companion.getDatabase(application).loanDao());
        loans = loanRepository.getLoans();
        // switchMap calls LoanQueryFunction with each new loanId and follows the LiveData it
        // returns, dropping the previous one; until loanId is first set, loan has no value.
        loan = Transformations.switchMap(loanId, new LoanQueryFunction(this, 4));
        // Blank means null or only whitespace: a remaining amount of "  " keeps the form invalid,
        // while "0" counts as filled, since the check reads text, not numbers.
        Observer<Object> check = value -> formValid.setValue(!isBlank(amountRemaining.getValue())
                && !isBlank(duration.getValue()) && currencyCode.getValue() != null);
        // The mediator observes its sources only while formValid has an active observer, so it
        // holds no value until it is observed and one of these three fields has been set.
        formValid.addSource(amountRemaining, check);
        formValid.addSource(duration, check);
        formValid.addSource(currencyCode, check);
    }

    public LiveData<List<Loan>> getLoans() {
        return loans;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public enum Event {SAVED, NOT_SD_STORAGE, MISSING_FIELDS}

    /** A value observers take once: a second read gives null. */
    public static final class OneShot<T> {
        private final T content;
        private boolean handled;

        public OneShot(T content) {
            this.content = content;
        }

        /**
         * The first caller gets the content and every later caller null, so with two observers of
         * event only one of them reacts.
         */
        public T getContentIfNotHandled() {
            if (handled) {
                return null;
            }
            handled = true;
            return content;
        }
    }
}
