/*
 * Radio-group listener that switches the schedule between its month and year views by calling
 * setTabState with the type model's extraPayments flag and a tab number.
 */
package app.ui.events;

import android.widget.RadioGroup;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.loans.ScheduleFragment;

import util.Common;

public final class ScheduleTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ScheduleFragment fragment;

    public ScheduleTypeCheckListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ScheduleFragment scheduleFragment = this.fragment;
        Common.checkNotNullParameter(scheduleFragment, "this$0");
        Common.checkNotNullParameter(radioGroup, "$noName_0");
        // The months button gives 1 and the years button gives 2; any other id, such as -1 when
        // the group is cleared, leaves the state alone.
        if (checkedId != R.id.months_type_rb) {
            if (checkedId != R.id.years_type_rb) {
                return;
            }
            scheduleFragment.getScheduleModel().setTabState(scheduleFragment.getTypeModel().extraPayments, 2);
            return;
        }
        scheduleFragment.getScheduleModel().setTabState(scheduleFragment.getTypeModel().extraPayments, 1);
    }
}
