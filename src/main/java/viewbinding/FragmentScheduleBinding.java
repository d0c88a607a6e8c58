/*
 * Holds the fragment_schedule root, the months/years radio choice, the schedule RecyclerView and a
 * nested binding for the included header. The header's interest title is reached through
 * includeHeader, one level down, rather than from a field here.
 */
package viewbinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_schedule: the months/years choice, the included header and the schedule list.
 */
public final class FragmentScheduleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioGroup groupTypeRg;
    public final ScheduleHeaderBinding includeHeader;
    public final RadioButton monthsTypeRb;
    public final RecyclerView scheduleListRv;
    public final RadioButton yearsTypeRb;

    /**
     * monthsTypeRb and yearsTypeRb share a type, so swapping them still compiles but inverts the
     * choice.
     */
    public FragmentScheduleBinding(ConstraintLayout rootView, RadioGroup groupTypeRg, ScheduleHeaderBinding includeHeader, RadioButton monthsTypeRb, RecyclerView scheduleListRv, RadioButton yearsTypeRb) {
        this.rootView = rootView;
        this.groupTypeRg = groupTypeRg;
        this.includeHeader = includeHeader;
        this.monthsTypeRb = monthsTypeRb;
        this.scheduleListRv = scheduleListRv;
        this.yearsTypeRb = yearsTypeRb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
