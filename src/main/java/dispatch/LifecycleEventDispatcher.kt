package dispatch

import events.LifecycleEvent

/** Hands a screen's lifecycle events on. */
interface LifecycleEventDispatcher {
    fun dispatch(event: LifecycleEvent)
}

/** Keeps the latest event, so the screen's current lifecycle stage can be read. */
class DefaultLifecycleEventDispatcher : LifecycleEventDispatcher {
    var lastEvent: LifecycleEvent? = null
        private set

    override fun dispatch(event: LifecycleEvent) {
        // Only the latest event is kept; it is null before the first dispatch.
        lastEvent = event
    }
}
