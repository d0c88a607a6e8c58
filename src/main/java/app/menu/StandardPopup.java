/*
 * Sets the inherited menu field in the constructor, so show() works without a call to addMenu.
 */
package app.menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The popup of one menu, given when it is built.
 */
public class StandardPopup extends AnchoredMenuPopup {
    public StandardPopup(Context context, MenuBuilder menu, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
        // A later addMenu still replaces this menu.
        this.menu = menu;
    }
}
