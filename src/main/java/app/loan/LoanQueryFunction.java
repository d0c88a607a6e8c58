package app.loan;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.b_2;

import m.Function1;

import u6.b0_2;

import w.ViewModelKt;

import z3.LiveDataBuilder;

public final class LoanQueryFunction implements Function1 {
    /**
     * Must be a LoanViewModel for states 0 to 3 and a LoanFormViewModel otherwise, or query throws
     * ClassCastException.
     */
    public final Object source;
    // Selects which query is run for the given view model.
    public final int state;

    public LoanQueryFunction(b_2 viewModel, int i) {
        this.state = i;
        this.source = viewModel;
    }

    /**
     * The argument must be a Long for state 0 and the default case, and a Boolean for states 1 to
     * 3.
     */
    public final LiveData query(Object obj) {
        LiveData result;
        switch (this.state) {
            case 0:
                result = ((LoanViewModel) this.source).repository.getLoan((Long) obj);
                break;
            case 1:
                // States 1 to 3 run their coroutine in the view model scope's context plus b0_2.b,
                // so work ends when that scope is cancelled.
                result = LiveDataBuilder.liveData(ViewModelKt.viewModelScope((LoanViewModel) this.source).getCoroutineContext().plus(b0_2.b), 0L, new ScheduleListAltCoroutine((LoanViewModel) this.source, (Boolean) obj, null), 2);
                break;
            case 2:
                result = LiveDataBuilder.liveData(ViewModelKt.viewModelScope((LoanViewModel) this.source).getCoroutineContext().plus(b0_2.b), 0L, new ScheduleListCoroutine((LoanViewModel) this.source, (Boolean) obj, null), 2);
                break;
            case 3:
                result = LiveDataBuilder.liveData(ViewModelKt.viewModelScope((LoanViewModel) this.source).getCoroutineContext().plus(b0_2.b), 0L, new LoanChartCoroutine((LoanViewModel) this.source, (Boolean) obj, null), 2);
                break;
            default:
                result = ((LoanFormViewModel) this.source).repository.getLoan((Long) obj);
                break;
        }
        return result;
    }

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
