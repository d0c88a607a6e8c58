// Stand-in for the ads SDK's per-API-level utilities, at the level below the app's probes: no data state
// known, nothing to configure.
package platform;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class NetworkProbeBase {
    public NetworkProbeBase() {
    }

    public int probeDataState(Context context, TelephonyManager telephonyManager) {
        return 0;
    }

    public void configure(Activity activity) {
    }
}
