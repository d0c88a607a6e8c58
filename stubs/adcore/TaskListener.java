// Stand-in for an ads SDK listener-dispatch type.
package adcore;

public interface TaskListener {
}
