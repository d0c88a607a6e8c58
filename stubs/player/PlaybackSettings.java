// Stand-in for the media player internals bundled in the ads SDK (not served here): the playback parameters
// (speed); two settings with the same speed are equal.
package player;

public class PlaybackSettings {
    public final float speed;

    public PlaybackSettings(float speed) {
        this.speed = speed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaybackSettings && ((PlaybackSettings) other).speed == this.speed;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.speed);
    }
}
