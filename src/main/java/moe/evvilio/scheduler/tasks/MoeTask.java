package moe.evvilio.scheduler.tasks;

/**
 * Same shape as MoeTargetTask without the target argument. update(long) is the single abstract
 * method.
 */
@FunctionalInterface
public interface MoeTask {

    /**
     * An empty task that does absolutely nothing when run.
     * Nice as template or filler.
     */
    MoeTask EMPTY_TASK = ct -> {};

    /**
     * Returns if the task should be executed asynchronously.
     * By default a task is assumed to be synchronous.
     *
     * @return If the task should be executed asynchronously.
     */
    default boolean isEventAsync() {
        return false;
    }

    /**
     * Returns if the task should be done after running.
     * If this is true, the task does not need to be scheduled again
     * and can be further processed / discarded.
     * If this is false, the task should not be forgotten, and kept in context.
     *
     * @return If the task is done after running.
     */
    default boolean isEventDone() {
        // This default differs from MoeTargetTask, which defaults to false.
        return true;
    }

    /**
     * Update-dispatch function. Contains the functional code.
     *
     * @param currentTime Current system time, hopefully for precise sync tasks.
     */
    void update(long currentTime);

    /**
     * Default update function used for ticking all contained jobs.
     */
    default void update() {
        // Wall-clock milliseconds, the same clock as MoeTargetTask.update(T).
        update(System.currentTimeMillis());
    }

}
