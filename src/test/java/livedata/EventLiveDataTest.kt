/*
 * Checks EventLiveData delivery and StateViewModel reduction. Events sent before anyone observes
 * are queued and all reach the first observer, which consumes them, so a later observer gets
 * nothing. A Counter view model shows that an event sent from inside reduce is handled only after
 * the current state is stored. It also shows that a selector returning null emits nothing.
 */
package livedata

import androidx.lifecycle.LiveData
import mvi.StateViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import threading.UiThread

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventLiveDataTest {

    @Test
    fun eachEventReachesItsObserverOnceAndBackToBackEventsAreKept() {
        val events = EventLiveData<Int>()
        events.send(1)
        events.send(2)
        val first = mutableListOf<Int>()
        events.observeForever { first += it }
        events.send(3)
        val later = mutableListOf<Int>()
        events.observeForever { later += it }
        // The values 1 and 2 were sent with no observer, yet they arrive in order before 3. The
        // second observer sees none of them.
        assertEquals(listOf(1, 2, 3), first)
        assertEquals(emptyList<Int>(), later)
    }

    /** Counts up; a reducer-sent event is reduced after the state it came from is stored. */
    class Counter : StateViewModel<Int, String>(0, UiThread()) {
        /**
         * Emits only odd states; even states map to null and are dropped.
         */
        val odd: LiveData<Int> = bindState { if (it % 2 == 1) it else null }
        val seen = mutableListOf<Int>()

        override fun reduce(state: Int, event: String): Int {
            seen += state
            if (event == "twice") this("once")
            return state + 1
        }
    }

    @Test
    fun nestedEventRunsAfterTheNewStateAndSelectorNullsAreNotEmitted() {
        val counter = Counter()
        val odd = mutableListOf<Int>()
        counter.odd.observeForever { odd += it }
        counter("twice")
        counter("once")
        // Trace: "twice" reduces state 0 and sends "once", which reduces state 1 after 1 has been
        // stored. The outer "once" then reduces state 2. Of the stored states 1, 2 and 3, only 1
        // and 3 are odd.
        assertEquals(listOf(0, 1, 2), counter.seen)
        assertEquals(listOf(1, 3), odd)
    }
}
