// Stand-in for the outside library's listener with the executor it runs on (the ads SDK's listener sets hold it).
package listeners;

import java.util.concurrent.Executor;

public class ExecutorBoundListener {
    public final Object listener;
    public final Executor executor;

    public ExecutorBoundListener(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
