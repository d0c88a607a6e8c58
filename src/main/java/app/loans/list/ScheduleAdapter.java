/*
 * Shows amortization schedule items in a RecyclerView. ListAdapter diffs each submitted list with
 * DIFF away from the main thread, so only rows that changed are rebound. Each item's
 * scheduleViewType picks both the layout inflated in onCreateViewHolder and the fields written in
 * onBindViewHolder, and all the texts arrive already formatted as strings.
 */
package app.loans.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.amortiza.R;

import app.amortization.ScheduleViewItem;

/**
 * Shows the schedule's display rows: a year header (view type 1), a payment or summary row (2), whose group
 * picks one of two alternating shades, and the totals (3). In landscape the rows also show the changes against
 * the previous installment or year.
 */
public final class ScheduleAdapter extends ListAdapter<ScheduleViewItem, ScheduleAdapter.RowHolder> {
    private static final DiffUtil.ItemCallback<ScheduleViewItem> DIFF = new DiffUtil.ItemCallback<ScheduleViewItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ScheduleViewItem oldItem, @NonNull ScheduleViewItem newItem) {
            // Identity is the id, so an item whose values changed is rebound in place instead of
            // being removed and inserted.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ScheduleViewItem oldItem, @NonNull ScheduleViewItem newItem) {
            // ScheduleViewItem.equals must compare every shown field, or a changed value under the
            // same id never reaches the screen.
            return oldItem.equals(newItem);
        }
    };

    public ScheduleAdapter() {
        super(DIFF);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item, so only items of the same type share recycled holders.
        return getItem(position).scheduleViewType;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        // Any type other than 1 and 3, including 2, gets the row layout.
        if (viewType == 1) {
            layout = R.layout.list_item_schedule_year;
        } else if (viewType == 3) {
            layout = R.layout.list_item_schedule_total;
        } else {
            layout = R.layout.list_item_schedule_row;
        }
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout parameters.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ScheduleViewItem item = getItem(position);
        View view = holder.itemView;
        switch (item.scheduleViewType) {
            case 1:
                holder.text(R.id.schedule_year_text, item.year);
                break;
            case 3:
                // Each total passes through its own format string resource rather than being shown
                // bare.
                holder.text(R.id.schedule_total_payment, view.getContext().getString(R.string.schedule_total_payment, item.payment));
                holder.text(R.id.schedule_total_interest, view.getContext().getString(R.string.schedule_total_interest, item.interest));
                holder.text(R.id.schedule_total_principal, view.getContext().getString(R.string.schedule_total_principal, item.principal));
                break;
            default:
                // Set on every bind because a recycled row may still carry the other shade: group
                // 1 gives the odd colour, any other group, 0 included, the even one.
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), item.group == 1 ? R.color.schedule_row_odd : R.color.schedule_row_even));
                holder.text(R.id.schedule_row_period, item.period);
                holder.text(R.id.schedule_row_date, item.date);
                holder.text(R.id.schedule_row_payment, item.payment);
                holder.text(R.id.schedule_row_interest, item.interest);
                holder.text(R.id.schedule_row_principal, item.principal);
                holder.text(R.id.schedule_row_balance, item.balance);
                holder.text(R.id.schedule_row_fees, item.fees);
                holder.text(R.id.schedule_row_payment_difference, item.paymentDifference);
                holder.text(R.id.schedule_row_interest_difference, item.interestDifference);
                break;
        }
    }

    /**
     * Holds no view references: text looks each column up by id, so one holder class serves all
     * three layouts.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(@NonNull View itemView) {
            super(itemView);
        }

        /** Sets the column's text; a column the layout leaves out (the changes, in portrait) is skipped. */
        void text(int id, String text) {
            TextView column = itemView.findViewById(id);
            if (column != null) {
                column.setText(text);
            }
        }
    }
}
