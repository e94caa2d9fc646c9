/*
 * Wraps another target task so it always reports itself as asynchronous, while completion comes
 * from the delegate. An atomic flag lets only one update run the delegate at a time, and
 * overlapping calls return without running it.
 */
package moe.evvilio.scheduler.target;

import java.util.concurrent.atomic.AtomicBoolean;
import moe.evvilio.scheduler.tasks.MoeTargetTask;

/**
 * An action that wraps around another action, only to run async.
 */
public class MoeAsyncTargetTask<T> implements MoeTargetTask<T> {

    private final MoeTargetTask<T> delegate; // async action
    private final AtomicBoolean running = new AtomicBoolean(); // running state

    public MoeAsyncTargetTask(MoeTargetTask<T> delegate) {
        if (delegate == null) throw new IllegalArgumentException("Delegated task is null.");

        this.delegate = delegate;
    }

    @Override
    public boolean isEventAsync() {
        return true; // always async
    }

    @Override
    public boolean isEventDone() {
        return delegate.isEventDone();
    }

    @Override
    public void update(long currentTime, T object) {
        if (running.compareAndSet(false, true)) {
            try {
                delegate.update(currentTime, object);
            } finally {
                // Cleared in finally so that an exception from the delegate does not leave every
                // later update skipped.
                running.set(false);
            }
        }
    }
}
