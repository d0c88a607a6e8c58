/*
 * Describes the navigation step from the report screen to the loan form, carrying the loan id as
 * the only argument under the key "loan_id". Equality and hash depend on the id alone.
 */
package app.ui.events;

import android.os.Bundle;

import com.lorlabex.amortiza.R;

/** * Параметры передаваемые в результате перехода из фрагмента {@link ReportFragment} в {@link FormFragment}
 *
 * @param {long} loanId - идентификатор кредита
 */
public final class ActionReportFragmentToFormFragment implements androidx.navigation.NavDirections {

    public final long loanId;

    public ActionReportFragmentToFormFragment(long loanId) {
        this.loanId = loanId;
    }

    @Override
    public int getActionId() {
        return R.id.action_reportFragment_to_formFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putLong("loan_id", this.loanId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionReportFragmentToFormFragment)) {
                return false;
            }
            ActionReportFragmentToFormFragment otherAction = (ActionReportFragmentToFormFragment) other;
            if (this.loanId != otherAction.loanId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long loanId = this.loanId;
        // Folds the 64-bit id into an int by XOR-ing its upper and lower halves, the same value
        // Long.hashCode gives. For id 5 the upper half is 0, so the hash is 5.
        return (int) (loanId ^ loanId >>> 32);
    }

    @Override
    public String toString() {
        return "ActionReportFragmentToFormFragment(loanId=" + this.loanId + ')';
    }
}
