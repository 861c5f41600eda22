package helpers

import android.os.Bundle

/** Window state of one screen, saved and restored under the screen's key. */
class WindowHelper(private val key: String) {
    private var state = Bundle()

    fun saveState(outState: Bundle) = outState.putBundle(key, state)

    fun restoreState(savedState: Bundle?) {
        // A missing bundle keeps the current state rather than clearing it.
        savedState?.getBundle(key)?.let { state = it }
    }
}
