/*
 * Observer that hands each emitted list to a ScheduleAdapter; both kind branches do the same work,
 * so kind does not change behaviour.
 */
package app.ui.events;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.loans.list.ScheduleAdapter;
import util.Common;

public final class AdapterListObserver implements Observer {
    public final int kind;
    public final ScheduleAdapter adapter;

    public AdapterListObserver(ScheduleAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ScheduleAdapter scheduleAdapter = this.adapter;
                List list = (List) obj;
                Common.checkNotNullParameter(scheduleAdapter, "$adapter");
                // Submits a shallow ArrayList copy, so later changes to the observed list do not
                // alter what the adapter holds; a null emission is passed on as null.
                scheduleAdapter.submitList(list == null ? null : new ArrayList(list));
                return;
            default:
                ScheduleAdapter scheduleAdapter2 = this.adapter;
                List list2 = (List) obj;
                Common.checkNotNullParameter(scheduleAdapter2, "$adapter");
                scheduleAdapter2.submitList(list2 == null ? null : new ArrayList(list2));
                return;
        }
    }
}
