package app.loans.list;

import android.widget.LinearLayout;

import app.recycler.ItemViewHolder;

public final class FragmentViewHolder extends ItemViewHolder {
    public androidx.fragment.app.g_2 fragment;

    public FragmentViewHolder(androidx.fragment.app.g_2 frag) {
        // The view passed to super must be a LinearLayout, or construction throws.
        super((LinearLayout)frag.m);
        fragment = frag;
    }
}
