// Stand-in for the media player internals bundled in the ads SDK (not served here): the receiver of the player's
// state changes and named events.
package player;

public interface EventSink {
    void onStateChanged(int state);

    void dispatch(String event, Object value);
}
