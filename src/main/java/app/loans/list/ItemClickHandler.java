/*
 * Click handler shared by both row kinds and chosen by kind. Kind 0 removes the row's extra
 * payment from the form view model's live list. Any other kind navigates to the row's loan by id.
 * It keeps the listener and holder as plain objects and reads the holder's item only when clicked,
 * so it acts on whatever item the holder last bound.
 */
package app.loans.list;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.ui.loans.FormFragment;
import com.lorlabex.amortiza.ui.loans.LoanListFragment;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.events.ShowLoanAction;

import app.loan.LoanFormViewModel;

import java.util.List;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Listen for item view clicks.
 */
public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the concrete types of target and owner, or the
     * casts throw.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public ItemClickHandler(
            Object itemClickListener, ViewHolder viewHolder, int type) {
        kind = type;
        target = itemClickListener;
        owner = viewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final ExtraPaymentClickListener itemClickListener =
                        (ExtraPaymentClickListener)target;
                final ExtraPaymentHolder holder = (ExtraPaymentHolder) owner;
                m4.b_2.o(itemClickListener, "$itemClickListener");
                m4.b_2.o(holder, "this$0");
                // The holder's payment is null until the row is first bound; a click before that
                // reaches throw null, which raises NullPointerException.
                final ExtraPayment extraPayment = holder.extraPayment;
                if (extraPayment == null) {
                    m4.b_2.d1("extraPayment");
                    throw null;
                }
                // The listener must actually be a FormFragment; its view model owns the live list
                // of extra payments.
                final LoanFormViewModel viewModel = ((FormFragment) itemClickListener).getViewModel();
                final List list = (List) viewModel.extraPayments.getValue();
                if (list != null) {
                    // The list is edited in place: remove matches by equals and drops only the
                    // first equal element, and a null list is skipped.
                    list.remove(extraPayment);
                }
                // Set the same list again so observers are notified
                final MutableLiveData payments = viewModel.extraPayments;
                payments.setValue(payments.getValue());
                break;
            }
            default: {
                final LoanClickListener itemClickListener =
                        (LoanClickListener)target;
                final LoanViewHolder holder = (LoanViewHolder) owner;
                m4.b_2.o(itemClickListener, "$itemClickListener");
                m4.b_2.o(holder, "this$0");
                // As above, a holder that was never bound has a null loan and ends in a
                // NullPointerException.
                final Loan loan = holder.loan;
                if (loan == null) {
                    m4.b_2.d1("loan");
                    throw null;
                }
                // The listener must be a LoanListFragment; navigation carries only the bound
                // loan's id through ShowLoanAction.
                NavHostFragment.findNavController((LoanListFragment) itemClickListener).navigate(new ShowLoanAction(loan.getLoanId()));
                break;
            }
        }
    }
}
