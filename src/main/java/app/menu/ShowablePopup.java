/*
 * Reports whether a popup is on screen; AnchoredMenuPopup answers from its window.
 */
package app.menu;

public interface ShowablePopup {
    boolean isShowing();
}
