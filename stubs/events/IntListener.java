// Stand-in for an ads SDK listener of an int.
package events;

public interface IntListener {
    void onValue(int value);
}
