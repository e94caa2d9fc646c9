/*
 * Builds two lists of tasks and, on each tick, gives every task the same time, running it on a
 * two-thread pool when it reports itself async and inline otherwise. Tasks that report done are
 * dropped after each tick, so the delayed and third-tick tasks print once, at 200, while the
 * repeating task prints on every tick.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import moe.evvilio.scheduler.MoeBasicThreadFactory;
import moe.evvilio.scheduler.target.MoeAsyncTargetTask;
import moe.evvilio.scheduler.target.delay.MoeDelayedTargetTask;
import moe.evvilio.scheduler.tasks.MoeHardTargetTask;
import moe.evvilio.scheduler.tasks.MoeTargetTask;
import moe.evvilio.scheduler.tasks.MoeTask;
import moe.evvilio.scheduler.tasks.repeat.MoeRepeatingTask;
import moe.evvilio.scheduler.tasks.tick.MoeTickTask;

/**
 * Plays the caller's update loop: five ticks, at the times 0 to 400.
 */
public class Example {
    public static void main(String[] args) throws InterruptedException {
        ExecutorService executor = Executors.newFixedThreadPool(2, new MoeBasicThreadFactory());
        List<MoeTargetTask<String>> targetTasks = new ArrayList<>(List.of(
                new MoeAsyncTargetTask<>((MoeHardTargetTask<String>) (time, target) -> System.out.println(
                        "  async " + target + " at " + time + " on " + Thread.currentThread().getName())),
                new MoeDelayedTargetTask<>((time, target) -> System.out.println(
                        "  delayed " + target + " at " + time), 200, 0)));
        List<MoeTask> tasks = new ArrayList<>(List.of(
                new MoeRepeatingTask(time -> System.out.println("  repeating at " + time)),
                new MoeTickTask(time -> System.out.println("  third tick at " + time), 3)));

        for (long time = 0; time <= 400; time += 100) {
            // The lambdas below can only capture effectively final locals, and time changes on
            // each pass, so each tick gets its own copy.
            long now = time;
            System.out.println("tick " + now);
            for (MoeTargetTask<String> task : targetTasks) {
                if (task.isEventAsync()) executor.execute(() -> task.update(now, "world"));
                else task.update(now, "world");
            }
            for (MoeTask task : tasks) {
                if (task.isEventAsync()) executor.execute(() -> task.update(now));
                else task.update(now);
            }
            // Removal waits until both loops have finished, because removing from an ArrayList
            // while a for-each walks it throws ConcurrentModificationException.
            targetTasks.removeIf(MoeTargetTask::isEventDone);
            tasks.removeIf(MoeTask::isEventDone);
            Thread.sleep(100);
        }
        executor.shutdown();
        // Waits up to one second so async updates still queued at the last tick can print before
        // main returns.
        executor.awaitTermination(1, TimeUnit.SECONDS);
    }
}
