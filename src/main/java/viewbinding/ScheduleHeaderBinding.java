/*
 * Wraps the schedule header's LinearLayout root and its interest title. FragmentScheduleBinding
 * holds one of these as includeHeader, so the title is reached through that field.
 */
package viewbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of schedule_header: the interest column's title.
 */
public final class ScheduleHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView scheduleHeaderInterest;

    public ScheduleHeaderBinding(LinearLayout rootView, TextView scheduleHeaderInterest) {
        this.rootView = rootView;
        this.scheduleHeaderInterest = scheduleHeaderInterest;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
