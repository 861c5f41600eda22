package livedata

import androidx.lifecycle.MutableLiveData

/** Holds the current value and replays it to every observer. */
open class StateLiveData<T> : MutableLiveData<T>()
