/*
 * Wraps a task so that it runs once, on the first update at least delay after start, and reports
 * done from then on. Whether it is async comes from the delegate.
 */
package moe.evvilio.scheduler.tasks.delay;

import moe.evvilio.scheduler.tasks.MoeTask;

public class MoeDelayedTask implements MoeTask {

    private final MoeTask delegate; // delegated task
    private final long start; // starting time
    private final long delay; // time to delay
    private volatile boolean hasRun; // did we already run the action?

    public MoeDelayedTask(MoeTask delegate, long delay, long start) {
        if (delegate == null) throw new IllegalArgumentException("Delegated task is null.");

        this.delegate = delegate;
        this.delay = delay;
        this.start = start;
    }

    /**
     * The delay counts in milliseconds from construction.
     */
    public MoeDelayedTask(MoeTask delegate, long delay) {
        // The start comes from System.currentTimeMillis, so the times passed to update must come
        // from that same clock.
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
    public void update(long currentTime) {
        // With start 1000 and delay 500, update(1499) does nothing and update(1500) runs the
        // delegate.
        if (!this.hasRun && (currentTime - this.start) >= this.delay) {
            this.delegate.update(currentTime);
            // This is set only after the delegate returns, so a delegate that throws is tried
            // again on the next update.
            this.hasRun = true;
        }
    }
}
