// Stand-in for the ads SDK's service locator (R8 name): utilities, shared settings and clock.
package f3;

import com.google.android.gms.common.util.DefaultClock;

import platform.AppUtils;
import platform.CalculatorRegistry;
import platform.CalculatorRegistryImpl;

public class l_2 {
    public static l_2 B = new l_2();

    public final AppUtils c = new AppUtils();
    public final Settings g = new Settings();
    public final Object j = DefaultClock.getInstance();

    public static class Settings {
        private final CalculatorRegistry registry = new CalculatorRegistryImpl();

        public CalculatorRegistry c() {
            return registry;
        }
    }
}
