package moe.evvilio.scheduler.tasks;

/**
 * An event task that does not call in or out of the context.
 */
@FunctionalInterface
public interface MoeHardTargetTask<T> extends MoeTargetTask<T> {
    /**
     * Always reports not done, so only update needs implementing.
     */
    @Override
    default boolean isEventDone() {
        return false; // always kept
    }
}
