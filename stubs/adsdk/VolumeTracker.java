// Stand-in for the Open Measurement device state manager: the volume observer, the last volume and the
// screen lock state.
package adsdk;

public class VolumeTracker {
    private static final VolumeTracker INSTANCE = new VolumeTracker();

    public VolumeObserver observer;
    public float volume;
    public boolean screenLocked;

    public static VolumeTracker getInstance() {
        return INSTANCE;
    }
}
