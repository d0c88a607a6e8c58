/*
 * Shows a menu in a modal ListPopupWindow that the constructor ties to the anchor view and
 * registers itself on for both clicks and dismissals. The setters only store settings or pass them
 * to the window, and show() applies them, so a menu must be set before show() is called. Each
 * show() builds a new MenuAdapter from the current menu and settings. Every dismissal goes through
 * onDismiss, whether it comes from an item pick or from the window closing some other way.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ListPopupWindow;

import com.lorlabex.amortiza.R;

/**
 * A menu shown as a list in a popup window anchored to a view. Picking an item performs it and
 * dismisses the popup; a dismissal closes the menu for the callback, then tells the dismiss
 * listener.
 */
public abstract class AnchoredMenuPopup implements MenuCallbackHost, ShowablePopup, PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {
    public final Context context;
    public final boolean overflowOnly;
    public final ListPopupWindow window;
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public boolean showTitle;
    public Rect epicenterBounds;

    public AnchoredMenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.overflowOnly = overflowOnly;
        // The window is created with no attribute set and takes its look from the caller's style
        // attribute and resource.
        this.window = new ListPopupWindow(context, null, popupStyleAttr, popupStyleRes);
        this.window.setAnchorView(anchorView);
        // A modal window takes all touch and key input while it is shown.
        this.window.setModal(true);
        // With this registered, an item pick (which dismisses the window) and any other close both
        // reach onDismiss, so the callback is told exactly once per close.
        this.window.setOnDismissListener(this);
        this.window.setOnItemClickListener(this);
    }

    /**
     * Replaces any earlier menu, so only the menu added last is shown.
     */
    public void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.window.setAnchorView(anchorView);
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        this.window.setDropDownGravity(gravity);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setHorizontalOffset(int offset) {
        this.window.setHorizontalOffset(offset);
    }

    public void setVerticalOffset(int offset) {
        this.window.setVerticalOffset(offset);
    }

    public void show() {
        // A new adapter on every call, so forceShowIcon and any change to the menu since the last
        // show take effect; a null menu here fails.
        MenuAdapter adapter = new MenuAdapter(this.menu, LayoutInflater.from(this.context), this.overflowOnly, R.layout.abc_popup_menu_item_layout);
        adapter.setForceShowIcon(this.forceShowIcon);
        this.window.setAdapter(adapter);
        TextView title = null;
        // A title shows only when showTitle is set and the menu has a header title; otherwise a
        // null prompt view clears any title from an earlier show.
        if (this.showTitle && this.menu.getHeaderTitle() != null) {
            title = new TextView(this.context);
            title.setText(this.menu.getHeaderTitle());
        }
        this.window.setPromptView(title);
        // Null unless a caller assigned epicenterBounds, since no setter here sets it.
        this.window.setEpicenterBounds(this.epicenterBounds);
        this.window.show();
    }

    @Override
    public boolean isShowing() {
        return this.window.isShowing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuAdapter adapter = (MenuAdapter) parent.getAdapter();
        // The adapter is read back from the list so the item comes from the menu the adapter was
        // built on; flags 0 asks for no special handling.
        adapter.getAdapterMenu().performItemAction(adapter.getItem(position), 0);
        this.window.dismiss();
    }

    @Override
    public void onDismiss() {
        if (this.callback != null) {
            // True tells the callback that all menus are closing, not just a submenu.
            this.callback.onCloseMenu(this.menu, true);
        }
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }
}
