/*
 * Checks that an action built with ActionCallerCreatorImpl on LogicActivity's helper runs a
 * PermissionActionCaller and brings its boolean result back through withResult. PermissionScreen
 * is a bare LogicActivity with a FrameLayout root. Its askFor builds the caller from the helper's
 * context and the registry key for PermissionActionCaller, and appends each result to results. The
 * test expects true for a permission already granted, then false for one that is denied.
 */
package com.eltevel.appcore.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.obsavo.android.actions.ActionCallerCreatorImpl
import com.obsavo.android.helpers.permission.PermissionActionCaller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class PermissionScreen : LogicActivity<ViewBinding>() {
    val results = mutableListOf<Boolean>()

    override fun getBindingView(inflater: LayoutInflater): ViewBinding {
        val root = FrameLayout(inflater.context)
        return ViewBinding { root }
    }

    fun askFor(permission: String) = ActionCallerCreatorImpl(
        context = helper.context,
        actionCreator = { _: Unit -> PermissionActionCaller(listOf(permission)) },
        actionKey = helper.registry.keyOf(PermissionActionCaller::class)
    ).withResult { results += it }.execute(Unit)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogicActivityTest {

    @Test
    fun actionRunsThroughTheCallerAndItsResultComesBack() {
        val activity = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        // With CAMERA granted up front, the first ask can succeed, and idling the main looper
        // delivers its result before the second ask.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.askFor(Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idle()

        activity.askFor(Manifest.permission.RECORD_AUDIO)
        // RECORD_AUDIO is not granted, so a request is raised, and answering it with DENIED feeds
        // false back.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(listOf(true, false), activity.results)
    }
}
