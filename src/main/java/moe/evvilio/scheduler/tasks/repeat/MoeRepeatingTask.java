package moe.evvilio.scheduler.tasks.repeat;

import moe.evvilio.scheduler.tasks.MoeTask;

/**
 * Runs the delegate on every update and is never done, whatever the delegate reports.
 */
public class MoeRepeatingTask implements MoeTask {

    private final MoeTask delegate; // repeated task

    public MoeRepeatingTask(MoeTask delegate) {
        if (delegate == null) throw new IllegalArgumentException("Delegated task is null.");

        this.delegate = delegate;
    }

    @Override
    public boolean isEventAsync() {
        return delegate.isEventAsync();
    }

    @Override
    public boolean isEventDone() {
        return false; // never done
    }

    @Override
    public void update(long currentTime) {
        // The delegate's own done state is ignored, and an exception from it reaches the caller on
        // every update.
        delegate.update(currentTime);
    }
}
