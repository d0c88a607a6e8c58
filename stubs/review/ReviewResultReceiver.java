// Stand-in for Play Core's internal receiver of the review dialog's result, which completes the task source.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource taskSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        taskSource.trySetResult(null);
    }
}
