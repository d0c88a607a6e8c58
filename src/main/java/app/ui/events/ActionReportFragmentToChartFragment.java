/*
 * Describes the navigation step from the report screen to the chart screen and carries one flag,
 * extraPayments, to the target. The navigation component takes the route from getActionId and the
 * destination's arguments from getArguments.
 */
package app.ui.events;

import android.os.Bundle;

import com.lorlabex.amortiza.R;

/** * Параметры передаваемые в результате перехода из фрагмента {@link ReportFragment} в {@link ChartFragment}
 *
 * @param {boolean} extraPayments - необходимо отобразить диаграмму, где на графике отражаются дополнительные выплаты
 */
public final class ActionReportFragmentToChartFragment implements androidx.navigation.NavDirections {

    public final boolean extraPayments;

    public ActionReportFragmentToChartFragment(boolean extraPayments) {
        this.extraPayments = extraPayments;
    }

    @Override
    public int getActionId() {
        return R.id.action_reportFragment_to_chartFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key must stay "extra_payments" because ChartFragmentArgs.fromBundle reads that exact
        // key. When the key is absent it falls back to false, so a renamed key would silently turn
        // the flag off.
        result.putBoolean("extra_payments", this.extraPayments);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionReportFragmentToChartFragment)) {
                return false;
            }
            ActionReportFragmentToChartFragment otherAction = (ActionReportFragmentToChartFragment) other;
            if (this.extraPayments != otherAction.extraPayments) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.extraPayments ? 1 : 0;
        // Gives 1 for true and 0 for false. This matches equals, which also looks only at the
        // flag.
        return 0 + (i & 1);
    }

    @Override
    public String toString() {
        return "ActionReportFragmentToChartFragment(extraPayments=" + this.extraPayments + ')';
    }
}
