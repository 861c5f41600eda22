/*
 * Starts the real AppBase under Robolectric and checks what its start-up wires together: the
 * Dagger component, the static app category id, the device language, Fresco, OkDownload and the
 * Koin graph. Koin must return the same ads provider objects as the component, so both sides share
 * one instance. A preview view model taken from Koin is then driven through its Init and
 * SetFavorite actions, and the test records the toast messages it emits. Koin is stopped after
 * each test because its global context outlives the application.
 */
package com.fenneza.eltevel

import ads.AdsPatternProvider
import ads.AdsTimeProvider
import app.wallpaper.WallpaperViewModel
import app.wallpapers.viewmodel.WallpaperListViewModel
import com.eltevel.appcore.R
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.appcore.preview.BasePreviewViewModel
import com.eltevel.core.StaticValues
import com.eltevel.core.models.Wallpaper
import com.facebook.drawee.backends.pipeline.Fresco
import com.liulishuo.okdownload.OkDownload
import exit.ExitViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preview.PreviewViewModel
import repository.RepositoryViewModel
import java.util.Locale

/** The application as the manifest names it starts everything the screens then ask for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppBase::class)
class AppStartTest {
    /**
     * If Koin were not stopped, its global context would still be running when the next test's
     * application starts it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun applicationStartsTheComponentKoinAndTheLibraries() {
        val app = RuntimeEnvironment.getApplication() as AppBase
        val component = app.daggerComponent
        assertSame(component, daggerAppComponent)
        // The app id string resource must be numeric, because toInt throws on any other text.
        assertEquals(app.getString(R.string.id_app).toInt(), StaticValues.AppCategoryId)
        assertEquals(Locale.getDefault().language, component.deviceLanguage)
        // Only the share file's parent directory is checked, so the file itself need not exist
        // yet.
        assertTrue(component.fileManager.getShareFile("5").parentFile!!.isDirectory)
        assertEquals(component.uniqueAppId, app.deviceUniqueId)
        assertTrue(Fresco.hasBeenInitialized())
        // This call is made only for its side effect; the test passes as long as it returns
        // without throwing.
        OkDownload.with()

        val koin = GlobalContext.get()
        assertSame(component.adsTimeProvider, koin.get<AdsTimeProvider>())
        assertSame(component.adsPatternProvider, koin.get<AdsPatternProvider>())
        koin.get<BasePreviewViewModel>()
        koin.get<WallpaperListViewModel>()
        koin.get<WallpaperViewModel>()
        koin.get<RepositoryViewModel>()
        // Two separate gets reach one shared counter: a single increment through the first is read
        // back as a count of 1 through the second.
        val exit = koin.get<ExitViewModel>()
        exit.exitCounter.increment()
        assertEquals(1, koin.get<ExitViewModel>().exitCounter.count)

        // The Koin parameter 9 matches the Wallpaper id given to Init below.
        val page = koin.get<PreviewViewModel> { parametersOf(9) }
        val messages = mutableListOf<Int>()
        // observeForever needs no lifecycle owner, so every message emitted during the test is
        // collected.
        page.messageState.observeForever { messages += it }
        page(PreviewViewModel.Actions.Init(Wallpaper(9)))
        page(PreviewViewModel.Actions.SetFavorite(true))
        assertEquals(true, page.checkedState.value)
        page(PreviewViewModel.Actions.SetFavorite(false))
        // Turning the favourite on and then off gives exactly two messages, in this order: added,
        // then removed.
        assertEquals(listOf(R.string.toast_added_to_favorites, R.string.toast_removed_from_favorites), messages)
    }
}
