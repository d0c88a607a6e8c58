/*
 * Checks that ListenerRegistry's add methods return the registry itself, so calls chain. Each
 * listener is filed with its executor into the set for its kind, and the other sets stay empty.
 */
package app.addloan.databinding;

import static org.junit.Assert.*;

import listeners.ExecutorBoundListener;
import listeners.RetryListener;
import listeners.SuccessListener;

import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;

public class ListenerRegistryTest {
    @Test
    public void eachKindGoesToItsOwnSet() {
        ListenerRegistry registry = new ListenerRegistry();
        SuccessListener success = new SuccessListener() {};
        // Runs each task on the calling thread.
        Executor executor = Runnable::run;
        assertSame(registry, registry.addSuccessListener(success, executor).addRetryListener(new RetryListener() {}, executor));
        // The registry's sets are read through casts to typed Sets.
        ExecutorBoundListener bound = ((Set<ExecutorBoundListener>) registry.successListeners).iterator().next();
        assertSame(success, bound.listener);
        assertSame(executor, bound.executor);
        assertEquals(1, ((Set<?>) registry.retryListeners).size());
        assertTrue(((Set<?>) registry.failureListeners).isEmpty());
    }
}
