/*
 * Checks that MoeBasicThreadFactory names its threads from a prefix plus a count starting at 1,
 * with moe as the default prefix, and that it rejects a null or empty prefix.
 */
package moe.evvilio.scheduler;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MoeBasicThreadFactoryTest {

    @Test
    void namesThreadsFromOne() {
        MoeBasicThreadFactory factory = new MoeBasicThreadFactory();
        assertEquals("moe-1", factory.newThread(() -> {}).getName());
        assertEquals("moe-2", factory.newThread(() -> {}).getName());
        // A new factory starts its own count at 1.
        assertEquals("pool-1", new MoeBasicThreadFactory("pool").newThread(() -> {}).getName());
    }

    @Test
    void rejectsNullAndEmptyNames() {
        assertThrows(IllegalArgumentException.class, () -> new MoeBasicThreadFactory(null));
        assertThrows(IllegalArgumentException.class, () -> new MoeBasicThreadFactory(""));
    }
}
