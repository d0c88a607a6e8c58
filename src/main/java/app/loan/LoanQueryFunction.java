/*
 * Turns one input into a LiveData, with the query picked by state. State 0 and any state outside 0
 * to 3 look up a loan by a Long id. States 1 to 3 build coroutine-backed LiveData from a Boolean.
 * The source must be the view model type its state expects, and invoke hands every call to query.
 */
package app.loan;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.CoroutineLiveDataKt;

public final class LoanQueryFunction implements Function1 {
    /**
     * States 0 to 3 cast this to LoanViewModel, and all other states cast it to LoanFormViewModel.
     */
    public final Object source;
    // Selects which query is run for the given view model.
    public final int state;

    /**
     * Nothing here checks that the state fits the view model's type, so a mismatch only fails
     * later, as a ClassCastException inside query.
     */
    public LoanQueryFunction(AndroidViewModel viewModel, int i) {
        this.state = i;
        this.source = viewModel;
    }

    /**
     * The argument must be a Long for state 0 and the default branch, and a Boolean for states 1
     * to 3; for example, state 2 with true builds a ScheduleListCoroutine.
     */
    public final LiveData query(Object obj) {
        LiveData result;
        switch (this.state) {
            case 0:
                result = ((LoanViewModel) this.source).repository.getLoan((Long) obj);
                break;
            case 1:
                // States 1 to 3 run their coroutine in the view model scope's context plus the IO dispatcher,
                // so work ends when that scope is cancelled.
                result = CoroutineLiveDataKt.liveData(ViewModelKt.getViewModelScope((LoanViewModel) this.source).getCoroutineContext().plus(Dispatchers.getIO()), new ScheduleListAltCoroutine((LoanViewModel) this.source, (Boolean) obj, null));
                break;
            case 2:
                result = CoroutineLiveDataKt.liveData(ViewModelKt.getViewModelScope((LoanViewModel) this.source).getCoroutineContext().plus(Dispatchers.getIO()), new ScheduleListCoroutine((LoanViewModel) this.source, (Boolean) obj, null));
                break;
            case 3:
                result = CoroutineLiveDataKt.liveData(ViewModelKt.getViewModelScope((LoanViewModel) this.source).getCoroutineContext().plus(Dispatchers.getIO()), new LoanChartCoroutine((LoanViewModel) this.source, (Boolean) obj, null));
                break;
            default:
                // Reached by any state other than 0 to 3, for example 4 or -1.
                result = ((LoanFormViewModel) this.source).loanRepository.getLoan((Long) obj);
                break;
        }
        return result;
    }

    /**
     * Every branch calls query with the same argument, so the switch never changes the result.
     */
    @Override
    public Object invoke(Object obj) {
        switch (this.state) {
            case 0:
                return query(obj);
            case 1:
                return query(obj);
            case 2:
                return query(obj);
            case 3:
                return query(obj);
            default:
                return query(obj);
        }
    }
}
