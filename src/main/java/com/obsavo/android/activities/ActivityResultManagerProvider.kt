/*
 * Implemented by types that expose an activity result manager.
 */
package com.obsavo.android.activities

interface ActivityResultManagerProvider {
    val activityResultManager: ActivityResultManager
}
