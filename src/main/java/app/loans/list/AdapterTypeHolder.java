/*
 * Item-diff callback for ItemAdapter whose identity test depends on the type given at
 * construction: 0 compares payment ids with equals, any other type compares loan ids with ==.
 * Content equality uses each item's own equals.
 */
package app.loans.list;

import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;

import app.support.AdapterCallback;

public final class AdapterTypeHolder extends AdapterCallback {
    public final int adapterType;

    public AdapterTypeHolder(int type) {
        super();
        adapterType = type;
    }

    /** The same extra payment (type 0) or the same stored loan (type 1). */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (adapterType == 0) {
            return ((ExtraPayment) oldItem).getId().equals(((ExtraPayment) newItem).getId());
        }
        return ((Loan) oldItem).getLoanId() == ((Loan) newItem).getLoanId();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
