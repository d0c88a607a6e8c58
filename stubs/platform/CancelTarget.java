// Stand-in for the ads SDK's dialog owner that a cancel is forwarded to.
package platform;

public interface CancelTarget {
    void cancel();
}
