// Stand-in for the navigation library's private cache of navigator names, by navigator class.
package navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavigatorNames {
    public static final Map cache = new LinkedHashMap();
}
