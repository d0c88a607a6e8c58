// Stand-in for the ads SDK's result type.
package ads;

public class AdResult {
}
