// Stand-in for Play Core's internal review info: whether the review dialog is skipped and the intent that
// confirms it (package-private in the served library).
package review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public abstract class ReviewData extends ReviewInfo {
    public boolean skipDialog;
    public PendingIntent confirmationIntent;
}
