/*
 * Implemented by types that hand out a permission request manager.
 */
package com.obsavo.android.helpers.permission

interface RequestPermissionManagerProvider {
    val requestPermissionManager: RequestPermissionManager
}
