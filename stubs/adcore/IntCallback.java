// Stand-in for an ads SDK listener of an int.
package adcore;

public interface IntCallback {
    void deliver(int value);
}
