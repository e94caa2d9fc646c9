package moe.evvilio.scheduler.target.delay;

import moe.evvilio.scheduler.tasks.MoeTargetTask;

public class MoeDelayedTargetTask<T> implements MoeTargetTask<T> {

    private final MoeTargetTask<T> delegate; // delegated task
    private final long start; // starting time
    private final long delay; // time to delay
    private volatile boolean hasRun; // did we already run the action?

    public MoeDelayedTargetTask(MoeTargetTask<T> delegate, long delay, long start) {
        if (delegate == null) throw new IllegalArgumentException("Delegated task is null.");

        this.delegate = delegate;
        this.delay = delay;
        this.start = start;
    }

    /**
     * The delay counts in milliseconds from construction. Zero or a negative value runs on the
     * first update.
     */
    public MoeDelayedTargetTask(MoeTargetTask<T> delegate, long delay) {
        this(delegate, delay, System.currentTimeMillis());
    }

    @Override
    public boolean isEventAsync() {
        return delegate.isEventAsync();
    }

    @Override
    public boolean isEventDone() {
        return hasRun;
    }

    @Override
    public void update(long currentTime, T object) {
        // With start 1000 and delay 500, the delegate runs at the first update where currentTime
        // is at least 1500.
        if (!this.hasRun && (currentTime - this.start) >= this.delay) {
            this.delegate.update(currentTime, object);
            // This is set after the delegate returns, and the check above then blocks any later
            // run.
            this.hasRun = true;
        }
    }
}
