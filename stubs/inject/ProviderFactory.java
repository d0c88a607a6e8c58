// Stand-in for the dependency-injection provider interface of the ads SDK's generated components.
package inject;

public interface ProviderFactory {
    Object get();
}
