// Stand-in for the ads SDK's default provided object (outside code that can't be had).
package providers;

public class DefaultProvider {
}
