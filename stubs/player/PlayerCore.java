// Stand-in for the media player internals bundled in the ads SDK (not served here): the player whose
// events app.dialog.EventHandler kind 1 applies: counters, state, listeners and the last status.
package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerCore {
    public int pendingOperations;
    public int state;
    public int pendingUpdates;
    public final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    public boolean selectionReceived;
    public Selector selector = new Selector();
    public PlaybackStatus playbackStatus;
    public Object sourceInfo;
    public Object sourceExtra;
    public PlaybackSettings settings = new PlaybackSettings(1f);
}
