/*
 * Turns a PopupWindow dismissal into a call on the given MenuPopupHelper's onDismiss, so the
 * helper learns when its popup closes.
 */
package app.menu;

import android.widget.PopupWindow;

/**
 * Hands a popup's dismissal to its MenuPopupHelper.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public PopupDismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        this.helper.onDismiss();
    }
}
