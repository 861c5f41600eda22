/*
 * Declares the application component contract. It extends the network and default-actions
 * components and adds an inject entry point for SplashscreenActivity. It lists the shared objects
 * that other code reads from it, such as the HTTP client provider, logger, ads providers, file
 * manager and servers provider. The nested Builder takes the network module, the file module and
 * the Application before build returns the component. Each builder setter returns a Builder so
 * that calls can be chained.
 */
package com.eltevel.appcore.dagger

import android.app.Application
import android.content.Context
import com.eltevel.appcore.PatternValueHolder
import com.eltevel.appcore.SplashscreenActivity
import ads.AdsPatternProvider
import ads.AdsTimeProvider
import config.DefaultActionProvider
import config.DefaultActionsComponent
import counter.BackPressCounter
import device.DeviceConfigProvider
import logger.Logger
import pl.obsavo.network.dagger.NetworkComponent
import pl.obsavo.network.dagger.NetworkModule
import pl.obsavo.network.retrofit.HttpClientProvider
import files.FileManager
import modules.FileManagerModule

interface AppComponent: NetworkComponent, DefaultActionsComponent {
    fun inject(splashscreenActivity: SplashscreenActivity?)
    val okHttpBuilder: HttpClientProvider
    val uniqueAppId: String
    fun clearUniqueAppId(): Boolean
    val logger: Logger
    val context: Context
    override val defaultActions: DefaultActionProvider
    val adsPatternProvider: AdsPatternProvider
    val adsTimeProvider: AdsTimeProvider
    val deviceLanguage: String
    val hintCounter: BackPressCounter?
    val fileManager: FileManager
    val deviceConfigProvider: DeviceConfigProvider?
    val serversProvider: ServersProvider
    val patternValueHolder: PatternValueHolder?
    interface Builder {
        fun networkModule(networkModule: NetworkModule?): Builder?
        fun fileModule(fileManagerModule: FileManagerModule?): Builder?
        fun application(application: Application?): Builder?
        fun build(): AppComponent?
    }
}
