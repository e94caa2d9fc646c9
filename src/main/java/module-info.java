/**
 * Declares the scheduler module and exports the root, target and task packages, with their delay,
 * repeat, retry and tick subpackages.
 */
module moe.evvilio.scheduler {
    exports moe.evvilio.scheduler;
    exports moe.evvilio.scheduler.target;
    exports moe.evvilio.scheduler.target.delay;

    exports moe.evvilio.scheduler.tasks;
    exports moe.evvilio.scheduler.tasks.delay;
    exports moe.evvilio.scheduler.tasks.repeat;
    exports moe.evvilio.scheduler.tasks.retry;
    exports moe.evvilio.scheduler.tasks.tick;
}
