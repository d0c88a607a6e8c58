// Stand-in for the media player internals bundled in the ads SDK (not served here): the listener that hands
// player state changes and errors on to an event sink.
package player;

public class PlayerEventBridge implements PlayerListener {
    public EventSink eventSink;

    public PlayerEventBridge(EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
