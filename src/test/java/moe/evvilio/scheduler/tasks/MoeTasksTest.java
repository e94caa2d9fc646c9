/*
 * Tests the delayed, tick, repeating and retry wrappers, using delegates that append the update
 * time to runs, so the list shows which updates reached the delegate.
 */
package moe.evvilio.scheduler.tasks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import moe.evvilio.scheduler.tasks.delay.MoeDelayedTask;
import moe.evvilio.scheduler.tasks.repeat.MoeRepeatingTask;
import moe.evvilio.scheduler.tasks.retry.MoeRetryTask;
import moe.evvilio.scheduler.tasks.tick.MoeTickTask;
import org.junit.jupiter.api.Test;

class MoeTasksTest {

    private final List<Long> runs = new ArrayList<>(); // delegate runs, by time

    @Test
    void delayedRunsOnceWhenTheDelayHasPassed() {
        MoeDelayedTask task = new MoeDelayedTask(runs::add, 500, 1000);
        task.update(1499);
        assertFalse(task.isEventDone());
        task.update(1500);
        task.update(1600);
        assertEquals(List.of(1500L), runs);
        assertTrue(task.isEventDone());
        // The two-argument constructor starts the delay now, and a zero delay lets the first
        // update run the delegate.
        new MoeDelayedTask(runs::add, 0).update();
        assertEquals(2, runs.size());
    }

    @Test
    void tickRunsOnceOnTheGivenTick() {
        // The count reaches 1 and 2 at times 10 and 20, then 3 at time 30, which runs the
        // delegate; the update at 40 is skipped.
        MoeTickTask task = new MoeTickTask(runs::add, 3);
        task.update(10);
        task.update(20);
        assertFalse(task.isEventDone());
        task.update(30);
        task.update(40);
        assertEquals(List.of(30L), runs);
        assertTrue(task.isEventDone());
    }

    @Test
    void repeatingRunsOnEveryUpdateAndIsNeverDone() {
        MoeRepeatingTask task = new MoeRepeatingTask(runs::add);
        for (long time = 1; time <= 3; time++) {
            task.update(time);
            assertFalse(task.isEventDone());
        }
        assertEquals(List.of(1L, 2L, 3L), runs);
    }

    @Test
    void retryRunsUntilTheDelegateReturns() {
        // With three tries, the failures at times 1 and 2 are caught and not rethrown, the run at
        // time 3 succeeds, and the update at 4 is skipped because the task is done.
        MoeRetryTask task = new MoeRetryTask(time -> {
            runs.add(time);
            if (time < 3) throw new IllegalStateException("fail");
        }, 3);
        task.update(1);
        task.update(2);
        assertFalse(task.isEventDone());
        task.update(3);
        assertTrue(task.isEventDone());
        task.update(4);
        assertEquals(List.of(1L, 2L, 3L), runs);
    }

    @Test
    void retryLetsTheLastFailureReachTheCaller() {
        IllegalStateException failure = new IllegalStateException("fail");
        // With two tries, the first failure is swallowed. The second failure reaches the caller as
        // the same instance and marks the task done, so the update at 3 never reaches the
        // delegate.
        MoeRetryTask task = new MoeRetryTask(time -> {
            runs.add(time);
            throw failure;
        }, 2);
        task.update(1);
        assertFalse(task.isEventDone());
        assertSame(failure, assertThrows(IllegalStateException.class, () -> task.update(2)));
        assertTrue(task.isEventDone());
        task.update(3);
        assertEquals(List.of(1L, 2L), runs);
    }
}
