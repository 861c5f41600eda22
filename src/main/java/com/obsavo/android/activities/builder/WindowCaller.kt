package com.obsavo.android.activities.builder

import android.content.Intent

/** Starts an activity for a result from an activity or a fragment. */
fun interface WindowCaller {
    /**
     * requestCode comes back with the result; ActivityResultManager routes by it.
     */
    fun startForResult(intent: Intent, requestCode: Int)
}
