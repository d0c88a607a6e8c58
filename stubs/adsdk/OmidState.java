// Stand-in for the Open Measurement SDK's activation state.
package adsdk;

public class OmidState {
    public boolean activated;
}
