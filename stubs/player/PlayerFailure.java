// Stand-in for the media player internals bundled in the ads SDK (not served here): a playback error.
package player;

public class PlayerFailure extends Exception {
    public PlayerFailure(String message) {
        super(message);
    }
}
