// Stand-in for the ads SDK's banner size argument type.
package ads;

public class AdEventListener {
}
