// Stand-in for the media player internals bundled in the ads SDK (not served here): the selected track groups.
package player;

public class SelectionGroups {
}
