// Stand-in for the ads SDK's shared settings interface.
package platform;

public interface CalculatorRegistry {
}
