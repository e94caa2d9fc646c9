package moe.evvilio.scheduler.tasks.tick;

import moe.evvilio.scheduler.tasks.MoeTask;

/**
 * Runs the delegate once, on the given number of updates instead of after a time.
 */
public class MoeTickTask implements MoeTask {

    private final MoeTask delegate; // delegated task
    private final long ticks; // updates to wait
    private long count; // updates so far
    private volatile boolean hasRun; // did we already run the action?

    public MoeTickTask(MoeTask delegate, long ticks) {
        if (delegate == null) throw new IllegalArgumentException("Delegated task is null.");

        this.delegate = delegate;
        this.ticks = ticks;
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
        // Counts updates, not time. With ticks 3 the delegate runs on the third update, and with 0
        // or less on the first. Once run, the short-circuit stops the count.
        if (!this.hasRun && ++this.count >= this.ticks) {
            this.delegate.update(currentTime);
            this.hasRun = true;
        }
    }
}
