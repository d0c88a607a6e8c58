// Stand-in for an ads SDK Binder callback interface.
package adcore;

public interface RemoteCallback {
}
