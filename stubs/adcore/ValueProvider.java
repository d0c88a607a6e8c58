// Stand-in for the ads SDK's provider interface.
package adcore;

public interface ValueProvider {
    Object get();
}
