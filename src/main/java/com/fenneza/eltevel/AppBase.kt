/*
 * Application entry point. It sets static values on ApplicationBase and parses the category id. It
 * then starts the initializers and services, routes RxJava errors to ErrorConsumer, starts crash
 * and analytics reporting, and finally starts Koin with the module list.
 */
package com.fenneza.eltevel

import android.content.Intent

import com.eltevel.appcore.ApplicationBase
import com.eltevel.appcore.dagger.davidWallpapersModule
import com.eltevel.core.StaticValues
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import app.di.AppModules
import app.wallpaper.ViewModelModules

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

import services.AppServices

import startup.StartupInitializer

class AppBase : ApplicationBase() {

    /**
     * These five modules are loaded together, so none of them may define a type that another
     * already defines, given allowOverride(false) below.
     */
    private fun createModules() = listOf(
        ViewModelModules.getViewModelModule(),
        AppModules.getServiceModule(),
        AppModules.getActivityModule(),
        AppModules.getFragmentModule(),
        davidWallpapersModule
    )

    override fun onCreate() {
        super.onCreate()
        // These are assigned before the initializers and services below are started.
        ApplicationBase.mMainIntentAction = Intent(this, NewMainActivity::class.java)
        ApplicationBase.mPreviewIntentAction = "com.eltevel.birthday.previewActivity"
        ApplicationBase.mApplicationId = "com.eltevel.birthday"

        // toInt throws NumberFormatException if the resource is not numeric, which aborts startup.
        StaticValues.AppCategoryId = resources.getString(R.string.id_app).toInt()

        StartupInitializer.initialize(this)

        AppServices.INSTANCE.start(this)
        // The global RxJava handler receives errors that cannot be delivered to a subscriber.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorConsumer);

        AppCenter.start(
            this,
            "<APP_CENTER_SECRET>",
            Analytics::class.java,
            Crashes::class.java
        )

        startKoin {
            androidLogger()
            androidContext(this@AppBase)
            // Koin fails at startup if two definitions clash instead of letting one replace the
            // other.
            allowOverride(false)
            modules(createModules())
        }
    }
}
