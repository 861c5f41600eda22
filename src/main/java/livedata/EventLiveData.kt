package livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One-shot events: each value reaches an observer once and is not replayed to a later observer.
 * Values sent back to back are queued, not merged.
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private val pending = ArrayDeque<T>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun setValue(value: T) {
        pending.addLast(value)
        // Queued before super.setValue so the observer's drainTo finds the value when dispatch
        // reaches it.
        super.setValue(value)
    }

    /** Safe from any thread; unlike postValue, every value is delivered. */
    fun send(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value)
        else mainHandler.post { setValue(value) }
    }

    fun post(value: T) = send(value)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The queue is shared: the first observer to run takes every pending value, and later
        // observers get none of them.
        super.observe(owner) { drainTo(observer) }
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { drainTo(observer) }
    }

    private fun drainTo(observer: Observer<in T>) {
        // A value set while no observer is active stays queued and is delivered on the next
        // dispatch.
        while (pending.isNotEmpty()) observer.onChanged(pending.removeFirst())
    }
}
