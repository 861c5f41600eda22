/*
 * Holds the activity that exit-view subclasses look up views in and finish.
 */
package com.eltevel.appcore.exit_views

import androidx.fragment.app.FragmentActivity

open class ShowExitBase(val activity: FragmentActivity)
