package moe.evvilio.scheduler.tasks.retry;

import moe.evvilio.scheduler.tasks.MoeTask;

/**
 * Runs the delegate until it returns without a RuntimeException, one try per update. The failure
 * of the last allowed try reaches the caller.
 */
public class MoeRetryTask implements MoeTask {

    private final MoeTask delegate; // task that may fail
    private final int tries; // allowed tries
    private int tried; // tries so far
    private volatile boolean done; // succeeded or out of tries

    public MoeRetryTask(MoeTask delegate, int tries) {
        if (delegate == null) throw new IllegalArgumentException("Delegated task is null.");

        this.delegate = delegate;
        this.tries = tries;
    }

    @Override
    public boolean isEventAsync() {
        return delegate.isEventAsync();
    }

    @Override
    public boolean isEventDone() {
        return done;
    }

    @Override
    public void update(long currentTime) {
        if (done) return;
        try {
            delegate.update(currentTime);
            done = true;
        } catch (RuntimeException e) {
            // Example with tries 3: failures on updates 1 and 2 are swallowed. A third failure
            // sets done and rethrows. With tries 0 or 1 the first failure is rethrown.
            if (++tried >= tries) {
                done = true;
                throw e;
            }
        }
    }
}
