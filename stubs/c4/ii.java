// Stand-in for the ads SDK's client singleton (R8 name): the flag values set.
package c4;

import java.util.HashMap;
import java.util.Map;

public class ii {
    public static ii d = new ii();

    public final Values c = new Values();

    public static class Values {
        public final Map<cl, Object> set = new HashMap<>();

        public Object a(cl flag) {
            return set.containsKey(flag) ? set.get(flag) : flag.defaultValue;
        }
    }
}
