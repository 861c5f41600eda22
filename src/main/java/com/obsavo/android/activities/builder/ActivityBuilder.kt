/*
 * Bundles the result manager, context, window caller and screen record that a screen needs to
 * start activities for results.
 */
package com.obsavo.android.activities.builder

import android.content.Context
import com.obsavo.android.activities.ActivityRecord
import com.obsavo.android.activities.ActivityResultManager

/** What a screen needs to start activities for results. */
class ActivityBuilder(
    val activityResultManager: ActivityResultManager,
    val context: Context,
    val windowCaller: WindowCaller,
    val record: ActivityRecord
)

object ActivityBuilders {
    /**
     * Lets Java call ActivityBuilders.create without going through INSTANCE.
     */
    @JvmStatic
    fun create(manager: ActivityResultManager, context: Context, caller: WindowCaller, record: ActivityRecord) =
        ActivityBuilder(manager, context, caller, record)
}
