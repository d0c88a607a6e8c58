/*
 * Holds, in final fields set once by the constructor, a pane's FrameLayout container, its ListView
 * and an int position.
 */
package app.addloan.databinding;

import android.widget.FrameLayout;
import android.widget.ListView;

public final class ListPaneHolder {
    public final FrameLayout container;
    public final ListView listView;
    public final int position;

    public ListPaneHolder(FrameLayout container, ListView listView, int position) {
        this.position = position;
        this.container = container;
        this.listView = listView;
    }
}
