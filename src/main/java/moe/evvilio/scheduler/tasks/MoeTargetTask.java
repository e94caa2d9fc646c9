package moe.evvilio.scheduler.tasks;

/**
 * update(long, T) is the single abstract method, so a lambda (time, obj) -> ... can implement this
 * interface.
 */
@FunctionalInterface
public interface MoeTargetTask<T> {

    /**
     * Returns if the task should be executed asynchronously.
     * By default a task is assumed to be synchronous.
     *
     * @return If the task should be executed asynchronously.
     */
    default boolean isEventAsync() {
        return false; // synchronous by default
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
        return false; // kept by default
    }

    /**
     * Update-dispatch function. Contains the functional code.
     *
     * @param currentTime Current system time, hopefully for precise sync tasks.
     * @param object Configurable individual source.
     */
    void update(long currentTime, T object);

    /**
     * Default update function used for ticking all contained jobs.
     *
     * @param object Configurable individual source.
     */
    default void update(T object) {
        // Uses wall-clock milliseconds, the same clock MoeDelayedTargetTask uses for its default
        // start, so delay arithmetic stays in one unit.
        update(System.currentTimeMillis(), object);
    }

}
