/*
 * A Koin module that mixes its own singletons with values read from the Dagger component. The ads
 * providers are factories that read daggerAppComponent on every resolve, so ComponentHolder must
 * already hold an AppComponent when they are first requested. The view models get their arguments
 * from this graph. The auto-change bindings do nothing: the id provider returns null and the set
 * use case ignores the file.
 */
@file:JvmName("KoinModulesKt")

package com.eltevel.appcore.dagger

import com.eltevel.appcore.preview.BasePreviewViewModel
import app.wallpapers.viewmodel.WallpaperListViewModel
import counter.BackPressCounter
import data.Repository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.obsavo.notifications.AutoChangeWallpaperIdProvider
import pl.obsavo.notifications.AutoChangeWallpaperSetUseCase
import preferences.PreferencesStore
import threading.PostExecutionThread
import threading.UiThread
import java.io.File

val davidWallpapersModule = module {
    // One PreferencesStore per Koin graph; it is separate from the Dagger-provided PreferencesStore.
    single { PreferencesStore(get()) }
    // Resolve this counter with named(EXIT_COUNTER), since it is bound under that qualifier.
    single(named(EXIT_COUNTER)) { BackPressCounter("EXIT", get<PreferencesStore>()) }

    factory { daggerAppComponent.adsTimeProvider }
    factory { daggerAppComponent.adsPatternProvider }

    single { Repository() }
    single<PostExecutionThread> { UiThread() }

    viewModel { BasePreviewViewModel(get(), get(), get()) }
    viewModel { WallpaperListViewModel(get()) }

    single<AutoChangeWallpaperIdProvider> { object : AutoChangeWallpaperIdProvider {
        override fun getWallpaperUrlToAutochange(skipInterval: Boolean): String? {
            return null
        }
    } }
    single<AutoChangeWallpaperSetUseCase> { object : AutoChangeWallpaperSetUseCase{
        override fun setFileAsWallpaper(file: File?) {
            // Intentionally empty.
        }
    }}
}
