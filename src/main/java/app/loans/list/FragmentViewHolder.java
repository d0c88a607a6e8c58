package app.loans.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FragmentViewHolder extends ViewHolder {
    public androidx.fragment.app.g_2 fragment;

    public FragmentViewHolder(androidx.fragment.app.g_2 frag) {
        // The view passed to super must be a LinearLayout, or construction throws.
        super((LinearLayout)frag.m);
        fragment = frag;
    }
}
