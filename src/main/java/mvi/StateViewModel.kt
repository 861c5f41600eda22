package mvi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import threading.PostExecutionThread

/**
 * MVI store: events are reduced one at a time on the post-execution thread. An event sent from
 * inside reduce is queued and reduced against the state that reduce returns.
 */
abstract class StateViewModel<S, E>(initialState: S, private val postExecutionThread: PostExecutionThread) : ViewModel() {
    private val state = MutableLiveData(initialState)
    private var current: S = initialState
    private val events = ArrayDeque<E>()
    /**
     * Guards reentry: an invoke from inside reduce only queues its event, and the running loop
     * reduces it next.
     */
    private var reducing = false

    abstract fun reduce(state: S, event: E): S

    operator fun invoke(event: E) = postExecutionThread.post {
        events.addLast(event)
        if (!reducing) {
            reducing = true
            try {
                while (events.isNotEmpty()) {
                    current = reduce(current, events.removeFirst())
                    // Every intermediate state is set, not only the last one.
                    state.value = current
                }
            } finally {
                // Reset in finally so an exception in reduce does not block later events; events
                // still queued wait for the next invoke.
                reducing = false
            }
        }
    }

    /** The selected part of the state; nulls are dropped and repeats are not emitted. */
    protected fun <R> bindState(selector: (S) -> R?): LiveData<R> = MediatorLiveData<R>().apply {
        // The first non-null value always passes; a selector giving 5, 5, 7 emits 5 then 7.
        addSource(state) { s -> selector(s)?.let { if (!isInitialized || it != value) value = it } }
    }
}
