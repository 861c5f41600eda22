/*
 * Checks that BlockingResult keeps only the first value set and that get waits until a value is
 * set.
 */
package util.concurrent;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlockingResultTest {
    @Test
    public void firstResultWinsAndGetBlocks() {
        BlockingResult result = new BlockingResult();
        new Thread(() -> {
            // The 100 ms delay keeps the result unset at the first isDone check.
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
            result.setResult("first");
            result.setResult("second");
        }).start();
        assertFalse(result.isDone());
        assertEquals("first", result.get());
        assertTrue(result.isDone());
    }
}
