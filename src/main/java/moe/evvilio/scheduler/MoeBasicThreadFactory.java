/*
 * Builds threads whose names join a fixed prefix and a counter, so the default factory names them
 * moe-1, moe-2 and so on.
 */
package moe.evvilio.scheduler;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MoeBasicThreadFactory implements ThreadFactory {
    private final String name;
    private AtomicInteger counter;

    public MoeBasicThreadFactory(String name) {
        if (name == null || name.isEmpty()) throw new IllegalArgumentException("Invalid name: " + name);
        this.name = name.concat("-");
        counter = new AtomicInteger();
    }

    public MoeBasicThreadFactory() {
        this("moe");
    }

    @Override
    public Thread newThread(Runnable r) {
        // The atomic counter numbers threads from 1 upward without duplicates, even under
        // concurrent calls.
        return new Thread(r, name.concat(String.valueOf(counter.incrementAndGet())));
    }
}
