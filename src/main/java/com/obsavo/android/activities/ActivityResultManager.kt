package com.obsavo.android.activities

import android.content.Intent

/** Routes activity results to the callback registered for their request code. */
class ActivityResultManager {
    /**
     * One callback per request code; registering the same code again replaces the earlier one.
     */
    private val callbacks = HashMap<Int, (resultCode: Int, data: Intent?) -> Unit>()

    fun register(requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Removed before it runs, so each callback fires at most once; unknown codes are ignored.
        callbacks.remove(requestCode)?.invoke(resultCode, data)
    }
}
