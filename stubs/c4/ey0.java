// Stand-in for an ads SDK internal type (R8 name).
package c4;

public class ey0 {
}
