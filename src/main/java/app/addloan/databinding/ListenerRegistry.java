/*
 * Collects callbacks in per-kind HashSets, each wrapped with the Executor it was registered with,
 * through chainable add methods that return the same registry. The no-argument constructor fills
 * fourteen Object fields with empty sets. The second constructor instead stores a card's views in
 * those fields, plus one TextView in extraView. Because the add methods cast their field to Set,
 * they work on an instance from the no-argument constructor.
 */
package app.addloan.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import listeners.CancelListener;
import listeners.CompleteListener;
import listeners.ErrorListener;
import listeners.ExecutorBoundListener;
import listeners.FailureListener;
import listeners.ProgressListener;
import listeners.ResultListener;
import listeners.RetryListener;
import listeners.SuccessListener;
import listeners.UpdateListener;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    /**
     * Typed Object, so each field holds either a HashSet or a view, depending on which constructor
     * ran.
     */
    public final Object pendingListeners;
    public final Object successListeners;
    public final Object updateListeners;
    public final Object retryListeners;
    public final Object cancelListeners;
    public final Object unusedListeners;
    public final Object unusedListeners2;
    public final Object completeListeners;
    public final Object failureListeners;
    public final Object unusedListeners3;
    public final Object resultListeners;
    public final Object progressListeners;
    public final Object detachListeners;
    public final Object errorListeners;
    /**
     * Not final; only the view constructor sets it, and the no-argument constructor leaves it
     * null.
     */
    public Object extraView;

    /**
     * Gives every listener field its own empty HashSet. pendingListeners, detachListeners and the
     * three unused fields get sets, but no add method in this class fills them.
     */
    public ListenerRegistry() {
        this.pendingListeners        = new HashSet();
        this.successListeners        = new HashSet();
        this.updateListeners        = new HashSet();
        this.retryListeners        = new HashSet();
        this.cancelListeners        = new HashSet();
        this.unusedListeners        = new HashSet();
        this.unusedListeners2        = new HashSet();
        this.completeListeners        = new HashSet();
        this.failureListeners       = new HashSet();
        this.unusedListeners3        = new HashSet();
        this.resultListeners        = new HashSet();
        this.progressListeners         = new HashSet();
        this.errorListeners        = new HashSet();
        this.detachListeners        = new HashSet();
    }

    /**
     * Puts each view into the field in declaration order, from fromView in pendingListeners
     * through indicatorText in detachListeners, indicatorValue in errorListeners and totalValue in
     * extraView. Afterwards no listener field holds a Set.
     */
    public ListenerRegistry(@NonNull CardView fromView, @NonNull ImageView pending, @NonNull ImageView success, @NonNull Barrier startBarrier, @NonNull TextView loadingText, @NonNull TextView errorText, @NonNull TextView error, @NonNull TextView removedText, @NonNull TextView addedText, @NonNull TextView result, @NonNull TextView amortizationText, @NonNull TextView detailsRate, @NonNull TextView indicatorText, @NonNull TextView indicatorValue, @NonNull TextView totalValue) {
        this.pendingListeners      = fromView ;
        this.successListeners      = pending ;
        this.updateListeners      = success ;
        this.retryListeners      = startBarrier ;
        this.cancelListeners = loadingText ;
        this.unusedListeners      = errorText ;
        this.unusedListeners2      = error ;
        this.completeListeners      = removedText ;
        this.failureListeners     = addedText ;
        this.unusedListeners3      = result ;
        this.resultListeners      = amortizationText ;
        this.progressListeners       = detailsRate ;
        this.detachListeners      = indicatorText ;
        this.errorListeners      = indicatorValue ;
        this.extraView       = totalValue ;
    }

    /**
     * Wraps the listener and its executor in an ExecutorBoundListener, adds it to
     * successListeners, and returns this so calls chain, e.g. registry.addSuccessListener(a,
     * ex).addFailureListener(b, ex). The cast needs the set from the no-argument constructor; an
     * instance built from views throws ClassCastException here.
     */
    public ListenerRegistry addSuccessListener(
            @NonNull SuccessListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.successListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    /**
     * Same pattern, adding to failureListeners.
     */
    public ListenerRegistry addFailureListener(
            @NonNull FailureListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.failureListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    public ListenerRegistry addProgressListener(
            @NonNull ProgressListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.progressListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    /**
     * Same pattern, adding to cancelListeners.
     */
    public ListenerRegistry addCancelListener(
            @NonNull CancelListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.cancelListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    public ListenerRegistry addCompleteListener(
            @NonNull CompleteListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.completeListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    /**
     * Adds to errorListeners, the field that the view constructor fills with indicatorValue.
     */
    public ListenerRegistry addErrorListener(
            @NonNull ErrorListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.errorListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    public ListenerRegistry addUpdateListener(
            @NonNull UpdateListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.updateListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    public ListenerRegistry addResultListener(
            @NonNull ResultListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.resultListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

    /**
     * Adds to retryListeners. As with the other add methods, a HashSet keeps no insertion order,
     * and registering the same pair twice merges into one entry only if ExecutorBoundListener
     * defines equality.
     */
    public ListenerRegistry addRetryListener(
            @NonNull RetryListener apiFuture,
            @NonNull Executor executor) {
        ((Set<ExecutorBoundListener>) this.retryListeners)
                .add(new ExecutorBoundListener(apiFuture,
                        executor));
        return this;
    }

}
