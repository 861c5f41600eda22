/*
 * Checks a CoroutineDispatcher that hands every block to a four-thread pool. Code inside
 * withContext runs on a pool thread. The dispatcher is its own context element under
 * CoroutineDispatcher.Key. limitedParallelism(1) lets only one of eight coroutines run at a time,
 * and a limit of 0 is rejected with IllegalArgumentException.
 */
package coroutines

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test

class CoroutineDispatcherTest {
    /**
     * Every pool thread is named "pool", so the thread-name check below recognises them.
     */
    private val pool = Executors.newFixedThreadPool(4) { Thread(it, "pool") }
    private val dispatcher = object : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) = pool.execute(block)
    }

    @Test
    fun dispatchesInterceptsAndLimits() {
        assertTrue(runBlocking { withContext(dispatcher) { Thread.currentThread().name } }.startsWith("pool"))
        assertSame(dispatcher, (dispatcher as CoroutineContext)[CoroutineDispatcher.Key])

        val limited = dispatcher.limitedParallelism(1)
        val active = AtomicInteger()
        val most = AtomicInteger()
        runBlocking {
            List(8) {
                launch(limited) {
                    // Tracks the highest number of coroutines running at once. Each one holds its
                    // slot for 5 ms, so any overlap would push the peak above 1.
                    most.accumulateAndGet(active.incrementAndGet(), ::maxOf)
                    Thread.sleep(5)
                    active.decrementAndGet()
                }
            }.joinAll()
        }
        assertEquals(1, most.get())
        assertThrows(IllegalArgumentException::class.java) { dispatcher.limitedParallelism(0) }
    }
}
