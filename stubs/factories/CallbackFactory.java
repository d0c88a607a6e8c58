// Stand-in for an ads SDK object provided by its injection component (outside code that can't be had).
package factories;

public class CallbackFactory {
}
