/*
 * Requests permissions through a one-time launcher registered on the activity's result registry
 * and unregisters it when the answer arrives.
 */
package com.obsavo.android.helpers.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/** Asks for runtime permissions through the activity's result registry. */
class RequestPermissionManager {

    /** [onResult] gets true when every permission is granted. */
    fun request(activity: ComponentActivity, permissions: List<String>, onResult: (Boolean) -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The shared counter makes each key unique, for example permissions:3, so overlapping
        // requests get separate launchers.
        launcher = activity.activityResultRegistry.register(
            "permissions:" + requests.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            launcher?.unregister()
            // all returns true for an empty result map.
            onResult(granted.values.all { it })
        }
        launcher.launch(permissions.toTypedArray())
    }

    private companion object {
        /**
         * Kept in the companion, so keys stay unique across every manager instance.
         */
        val requests = AtomicInteger()
    }
}
