// Stand-in for MPAndroidChart's ValueFormatter (R8 name; the library is not served here): the text of an axis
// label.
package q2;

import o2.a_2;

public abstract class c_2 {
    public abstract String a(float value, a_2 axis);
}
