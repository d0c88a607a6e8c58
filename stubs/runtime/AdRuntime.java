// Stand-in for the Open Measurement SDK's singleton holder.
package runtime;

import adsdk.OmidState;

public class AdRuntime {
    public static OmidState omidState = new OmidState();
}
