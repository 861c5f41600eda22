package livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Emits Unit: queued on an EventLiveData, set (or posted off the main thread) otherwise. */
fun MutableLiveData<Unit>.call() {
    when {
        // Checked first so an EventLiveData queues the value from any thread.
        this is EventLiveData<Unit> -> send(Unit)
        Looper.myLooper() == Looper.getMainLooper() -> value = Unit
        else -> postValue(Unit)
    }
}
