package moe.evvilio.scheduler;

/**
 * Statistics on active task counts across update cycles.
 */
public interface SchedulerStats {
    /**
     * The most number of tasks simultaneously active.
     */
    int max();

    /**
     * An average of the number of active tasks per update cycle.
     */
    float avg();

}
