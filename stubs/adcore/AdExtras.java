// Stand-in for the ads SDK's native ad options type.
package adcore;

public class AdExtras {
}
