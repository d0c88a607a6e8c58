// Stand-in for the ads SDK's listener-dispatch interface: hands something to a listener.
package adcore;

public interface EventSink {
    void accept(Object target);
}
