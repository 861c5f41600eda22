package counter

import androidx.core.content.edit
import preferences.PreferencesStore

/**
 * Counts back presses under a key in the store, so the count survives restarts.
 */
class BackPressCounter(private val key: String, private val store: PreferencesStore) {

    val count: Int
        get() = store.preferences.getInt(key, 0)

    fun increment() {
        // commit = true writes before returning; count starts from 0 when the key is absent.
        store.preferences.edit(commit = true) { putInt(key, count + 1) }
    }
}
