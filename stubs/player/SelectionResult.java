// Stand-in for the media player internals bundled in the ads SDK (not served here): a track selection result.
package player;

public class SelectionResult {
    public final SelectionGroups groups;
    public final Object info;

    public SelectionResult(SelectionGroups groups, Object info) {
        this.groups = groups;
        this.info = info;
    }
}
