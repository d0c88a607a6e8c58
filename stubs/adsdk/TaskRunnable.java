// Stand-in for a runnable of the ads SDK, told apart by kind. Kind 13: clears a stopped ViewScanner's collected views.
package adsdk;

public class TaskRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ((ViewScanner) owner).collected.clear();
        }
    }
}
