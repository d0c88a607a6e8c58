// Stand-in for Play Core's internal review manager implementation, whose handler the review result receiver
// posts on.
package playcore;

import android.os.Handler;

public class ReviewController {
    public Handler handler;
}
