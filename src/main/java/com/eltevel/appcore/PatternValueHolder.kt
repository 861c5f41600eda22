/*
 * Reads and writes string values in the store's preferences, using the pattern itself as the key.
 */
package com.eltevel.appcore

import androidx.core.content.edit

import preferences.PreferencesStore

class PatternValueHolder(private val store: PreferencesStore) {

    fun getValue(pattern: String): String? {
        return store.preferences.getString(pattern, null)
    }

    fun saveValue(pattern: String, value: String?) {
        // Empty keys and null or empty values are skipped, so a stored value is never cleared
        // here.
        if (!pattern.isEmpty() && value != null && !value.isEmpty()) {
            store.preferences.edit {
                putString(pattern, value)
            }
        }
    }
}
