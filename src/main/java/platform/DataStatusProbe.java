/*
 * Returns 2 only when ACCESS_NETWORK_STATE is granted and mobile data is enabled, otherwise 1. The
 * permission check runs first, so isDataEnabled is skipped without it.
 */
package platform;

import android.content.Context;
import android.telephony.TelephonyManager;

import adsdk.ServiceLocator;

public class DataStatusProbe extends NetworkProbeBase {
    @Override
    public final int probeDataState(Context context, TelephonyManager telephonyManager) {
        final AppUtils utils = ServiceLocator.INSTANCE.utils;
        return (AppUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                && telephonyManager.isDataEnabled())
                ? 2
                : 1;
    }
}
