/*
 * Base activity that inflates the subclass's view binding in onCreate, sets it as the content
 * view, and then lets the subclass set up with a fresh Initializer and the saved state. Its lazily
 * built helper starts activities with startActivityForResult. Every result is forwarded to the
 * helper's result manager, where actions such as ShareWallpaperAction register callbacks by
 * request code.
 */
package com.eltevel.appcore.util

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.actions.ActionHelper
import com.obsavo.android.activities.ScreenHelperOwner
import com.obsavo.android.activities.builder.WindowCaller
import setup.Initializer

/** An activity with a view binding and an action helper that routes its results. */
abstract class LogicActivity<T : ViewBinding> : BaseActivity(), ScreenHelperOwner {
    lateinit var binding: T
        private set

    override val helper: ActionHelper by lazy {
        @Suppress("DEPRECATION")
        ActionHelper(javaClass.name, { this }, { this }, WindowCaller { intent, code -> startActivityForResult(intent, code) }, { null }, null, null)
    }

    abstract fun getBindingView(inflater: LayoutInflater): T

    open fun setupInitializer(init: Initializer, bundle: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView and setupInitializer, so both can use it.
        binding = getBindingView(layoutInflater)
        setContentView(binding.root)
        setupInitializer(Initializer(), savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        helper.activityResultManager.onActivityResult(requestCode, resultCode, data)
    }
}
