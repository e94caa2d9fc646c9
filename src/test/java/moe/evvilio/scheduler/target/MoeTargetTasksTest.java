/*
 * Tests MoeAsyncTargetTask, MoeDelayedTargetTask and a lambda used as MoeHardTargetTask by
 * recording each delegate run as a "time object" string.
 */
package moe.evvilio.scheduler.target;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import moe.evvilio.scheduler.target.delay.MoeDelayedTargetTask;
import moe.evvilio.scheduler.tasks.MoeHardTargetTask;
import moe.evvilio.scheduler.tasks.MoeTargetTask;
import org.junit.jupiter.api.Test;

class MoeTargetTasksTest {

    private final List<String> runs = new ArrayList<>(); // delegate runs, "time object"
    /**
     * JUnit creates a new test instance for each method, so runs starts empty in every test.
     */
    private final MoeTargetTask<String> record = (time, object) -> runs.add(time + " " + object); // records a run

    @Test
    void asyncSkipsAnUpdateWhileAnEarlierOneRuns() throws InterruptedException {
        CountDownLatch entered = new CountDownLatch(1), release = new CountDownLatch(1);
        MoeAsyncTargetTask<String> task = new MoeAsyncTargetTask<>((time, object) -> {
            record.update(time, object);
            entered.countDown();
            try {
                release.await(5, TimeUnit.SECONDS); // bounded, so an update that is not skipped fails
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(task.isEventAsync());
        Thread first = new Thread(() -> task.update(1, "x"));
        first.start();
        // Waits until the first thread is inside the delegate, so that update(2) overlaps that run
        // and is skipped.
        entered.await();
        task.update(2, "x");
        release.countDown();
        // After the release and the join the earlier run has ended, so update(3) runs and the list
        // is 1 x, 3 x.
        first.join();
        task.update(3, "x");
        assertEquals(List.of("1 x", "3 x"), runs);
    }

    @Test
    void asyncRunsAgainAfterTheDelegateThrows() {
        // The delegate reads from an empty list and always throws; the second throw shows that a
        // failed run does not leave the task marked as running.
        MoeAsyncTargetTask<String> task = new MoeAsyncTargetTask<>((time, object) -> runs.get(0));
        assertThrows(IndexOutOfBoundsException.class, () -> task.update(1, "x"));
        assertThrows(IndexOutOfBoundsException.class, () -> task.update(2, "x"));
    }

    @Test
    void asyncDoneFollowsTheDelegate() {
        // A delegate with delay 0 and start 0 is done after the update at 0, and the async wrapper
        // reports done with it.
        MoeAsyncTargetTask<String> task = new MoeAsyncTargetTask<>(new MoeDelayedTargetTask<>(record, 0, 0));
        assertFalse(task.isEventDone());
        task.update(0, "x");
        assertTrue(task.isEventDone());
    }

    @Test
    void delayedRunsOnceWhenTheDelayHasPassed() {
        // 1499 is 499 after the start of 1000, so it is too early; 1500 runs the delegate and 1600
        // is skipped because it has already run.
        MoeDelayedTargetTask<String> task = new MoeDelayedTargetTask<>(record, 500, 1000);
        task.update(1499, "x");
        assertFalse(task.isEventDone());
        task.update(1500, "x");
        task.update(1600, "x");
        assertEquals(List.of("1500 x"), runs);
        assertTrue(task.isEventDone());
        assertFalse(task.isEventAsync());
        // A delayed task around an async task reports itself async, because it asks its delegate.
        assertTrue(new MoeDelayedTargetTask<>(new MoeAsyncTargetTask<>(record), 0).isEventAsync());
    }

    @Test
    void delayedZeroFromNowRunsAtOnce() {
        new MoeDelayedTargetTask<>(record, 0).update("x");
        assertEquals(1, runs.size());
    }

    @Test
    void hardRunsOnEveryUpdateAndIsNeverDone() {
        // A method reference turns record into a hard task, which runs on every update.
        MoeHardTargetTask<String> task = record::update;
        task.update(1, "x");
        task.update(2, "x");
        assertEquals(List.of("1 x", "2 x"), runs);
        assertFalse(task.isEventDone());
    }

    @Test
    void rejectsNullDelegates() {
        // Both wrappers reject a null delegate when they are built.
        assertThrows(IllegalArgumentException.class, () -> new MoeAsyncTargetTask<String>(null));
        assertThrows(IllegalArgumentException.class, () -> new MoeDelayedTargetTask<String>(null, 0));
    }
}
