// Stand-in for the ads SDK's service locator: utilities, shared settings and clock.
package adsdk;

import com.google.android.gms.common.util.DefaultClock;

import platform.AppUtils;
import platform.CalculatorRegistry;
import platform.CalculatorRegistryImpl;

public class ServiceLocator {
    public static ServiceLocator INSTANCE = new ServiceLocator();

    public final AppUtils utils = new AppUtils();
    public final Settings settings = new Settings();
    public final Object clock = DefaultClock.getInstance();

    public static class Settings {
        private final CalculatorRegistry registry = new CalculatorRegistryImpl();

        public CalculatorRegistry registry() {
            return registry;
        }
    }
}
