// Stand-in for an ads SDK listener of an int.
package adcore;

public interface ValueReceiver {
    void receive(int value);
}
