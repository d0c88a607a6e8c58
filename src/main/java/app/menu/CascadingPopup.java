/*
 * Adds nothing to AnchoredMenuPopup; because addMenu replaces the menu, it shows whichever menu
 * was added last.
 */
package app.menu;

import android.content.Context;
import android.view.View;

/**
 * The popup of wide screens; it shows the menu last added.
 */
public class CascadingPopup extends AnchoredMenuPopup {
    public CascadingPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
    }
}
