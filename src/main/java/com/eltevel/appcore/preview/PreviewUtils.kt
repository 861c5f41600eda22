/*
 * Returns true on Android 7.0 (API 24, N) and later.
 */
package com.eltevel.appcore.preview

import android.os.Build

fun isLockButtonEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
