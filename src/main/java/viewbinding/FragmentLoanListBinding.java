/*
 * Gathers the fragment_loan_list FrameLayout root and its six child views into final public
 * fields. The public constructor sets them once from views the caller has already found. A
 * fragment hands getRoot() over as its view and then reaches the list, the empty text, the add
 * button and the three remaining-total texts through the fields.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of fragment_loan_list: the add button, the empty text, the list and the remaining totals.
 */
public final class FragmentLoanListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FloatingActionButton loanListAddFab;
    public final TextView loanListEmptyText;
    public final RecyclerView loanListRv;
    public final TextView totalRemainingMain;
    public final TextView totalRemainingOthers;
    public final TextView totalRemainingTitle;

    /**
     * The arguments follow the fields' alphabetical order, not their order on screen, so swapping
     * two of the TextViews still compiles but binds the wrong text.
     */
    public FragmentLoanListBinding(FrameLayout rootView, FloatingActionButton loanListAddFab, TextView loanListEmptyText, RecyclerView loanListRv, TextView totalRemainingMain, TextView totalRemainingOthers, TextView totalRemainingTitle) {
        this.rootView = rootView;
        this.loanListAddFab = loanListAddFab;
        this.loanListEmptyText = loanListEmptyText;
        this.loanListRv = loanListRv;
        this.totalRemainingMain = totalRemainingMain;
        this.totalRemainingOthers = totalRemainingOthers;
        this.totalRemainingTitle = totalRemainingTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
