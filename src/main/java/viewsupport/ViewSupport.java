/*
 * One shared static WeakHashMap; an entry drops once its key is collected.
 */
package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewSupport() {
    }
}
