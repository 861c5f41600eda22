/*
 * Exercises the action flow of BasePreviewActivity and BasePreviewViewModel: download, set as
 * wallpaper or lock screen, set through the system chooser and share, each with its ad before or
 * after. PreviewScreen is a bare subclass that records what the base hands it, so tests assert on
 * those lists. setUp repeats the app's start-up by hand: a registered Dagger component, a fresh
 * OkDownload, stubbed disk space, prepared folders, the server1 config applied to the servers and
 * ad providers, and a Koin module for the view model. One AppServer serves the whole class, and
 * each test counts only the requests made after its own setUp.
 */
package com.eltevel.appcore.preview

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import appserver.AppServer
import callers.ActionCaller
import com.eltevel.appcore.R
import com.eltevel.appcore.dagger.AppComponent
import com.eltevel.appcore.dagger.DaggerAppComponent
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.appcore.preview.BasePreviewViewModel.MainEvent
import com.eltevel.core.StaticValues
import com.eltevel.core.communication.server.DownloadServerSettingUseCase
import com.liulishuo.okdownload.OkDownload
import com.obsavo.wallpaper_support.actions.ActionValues
import common.ActionType
import common.AdsState
import config.ComponentHolder
import modules.FileManagerModule
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import pl.obsavo.network.dagger.NetworkModule
import support.screenSize
import threading.PostExecutionThread
import threading.UiThread
import java.io.File
import java.time.Duration

/** The smallest screen on BasePreviewActivity: it records what the base hands its subclass. */
class PreviewScreen : BasePreviewActivity<ViewBinding>() {
    /**
     * These lists grow in call order and nothing here clears them, so a test uses size or single()
     * to count finished actions.
     */
    val done = mutableListOf<ActionValues>()
    val progress = mutableListOf<Int>()
    val busy = mutableListOf<Boolean>()
    var adsAnnounced = 0

    /**
     * The root is a bare FrameLayout, so the base gets a view without inflating a layout.
     */
    override fun getBindingView(inflater: LayoutInflater): ViewBinding = FrameLayout(inflater.context).let { ViewBinding { it } }
    override val onActionCompleteAction = ActionCaller<ActionValues> { done += it }
    override val progressView: (Boolean) -> Unit = { busy += it }
    override fun propagateProgress(value: Int) { progress += value }
    override fun showBeforeAdsMessage(delay: Long) { adsAnnounced++ }

    /**
     * Wraps the id and type in ActionValues with no file and AdsState.BEFORE, and sends it to the
     * view model as an OnAction event.
     */
    fun start(id: Int, type: ActionType) = actionViewModel(MainEvent.OnAction(ActionValues(id, type, null, AdsState.BEFORE)))
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePreviewActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var component: AppComponent
    private lateinit var screen: PreviewScreen
    private var requestsBefore = 0

    @Before
    fun setUp() {
        // The server lives in the companion, so it starts once on its default port for every test
        // in the class.
        if (server == null) server = AppServer.start(AppServer.DEFAULT_PORT)
        component = DaggerAppComponent.builder().application(app)!!.fileModule(FileManagerModule("WallpapersOneClick"))!!
            .networkModule(NetworkModule(StaticValues.ServerAddress, false, 10000L))!!.build()!!
        ComponentHolder.setComponent(component)
        // What the app's start-up does: okdownload, the folders and the server's config.
        ReflectionHelpers.setStaticField(OkDownload::class.java, "singleton", null)
        OkDownload.setSingletonInstance(OkDownload.Builder(app).build())
        // Robolectric's StatFs reports nothing for unregistered paths; these register 1000 blocks,
        // all free and available, for the download folder and the cache.
        ShadowStatFs.registerStats(component.fileManager.getDownloadFile("0").parentFile, 1000, 1000, 1000)
        ShadowStatFs.registerStats(app.cacheDir, 1000, 1000, 1000)
        component.fileManager.prepareDirectories()
        // FileProvider keeps the folders of the first app it met; each test has new ones.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // The config parsed from the server1 string resource sets the current server and both ad
        // rules; because its pattern starts with 0, the ad tests first use up one chance.
        val config = DownloadServerSettingUseCase().downloadSettings(app.getString(R.string.server1))
        StaticValues.setServerConfig(config)
        component.serversProvider.currentServer = config.defaultServer
        component.adsPatternProvider.setPattern(config.reklama_full_opcja_pokaz) // "0110"
        component.adsTimeProvider.setIntervalSeconds(config.reklama_full_opcja_przerwa_sekund)
        // The view model gets its ad providers through daggerAppComponent on each lookup and
        // UiThread as its PostExecutionThread, in the order its constructor takes them.
        startKoin {
            modules(module {
                factory { daggerAppComponent.adsTimeProvider }
                factory { daggerAppComponent.adsPatternProvider }
                single<PostExecutionThread> { UiThread() }
                viewModel { BasePreviewViewModel(get(), get(), get()) }
            })
        }
        // Requests before this point, from earlier tests or the set-up, are left out of
        // imageRequests.
        requestsBefore = server!!.requests().size
        screen = Robolectric.buildActivity(PreviewScreen::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Koin refuses startKoin while a context is running, so it is stopped before the next
        // setUp starts it again.
        stopKoin()
    }

    /** Runs the main looper, its clock too, until done, for up to ten seconds. */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives background download threads time between looper runs.
            Thread.sleep(20)
        }
        // One last check before failing, so a result that lands in the final round still passes.
        assertTrue("timed out", done())
    }

    /**
     * Only .jpg paths count, so config or status requests do not.
     */
    private fun imageRequests() = server!!.requests().drop(requestsBefore).filter { it.endsWith(".jpg") }

    /**
     * The chooser is returned so a test can answer it with receiveResult, and the action intent
     * inside it as EXTRA_INTENT is returned for inspection.
     */
    private fun startedIntent(): Pair<Intent, Intent> {
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        return started to started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun downloadAsksForPermissionThenFetchesFromTheCurrentServerAndScansTheFile() {
        // SDK_INT is set to 32, which makes the download ask for a permission, and set to 35 in
        // finally whatever the outcome, since it is a static that later tests share.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            screen.start(301, ActionType.DOWNLOAD)
            var request = shadowOf(screen).lastRequestedPermission
            // A denial must show the no_permission toast and fetch nothing.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertEquals(app.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf<String>(), imageRequests())

            // Asking again and granting lets the download go ahead.
            screen.start(301, ActionType.DOWNLOAD)
            request = shadowOf(screen).lastRequestedPermission
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        await { screen.done.isNotEmpty() }

        val file = component.fileManager.getDownloadFile("301")
        // The image comes from the current server's 4k path named by the id; distinct() lets the
        // same path be requested more than once.
        assertEquals(listOf("/s1/pic/4k/301.jpg"), imageRequests().distinct())
        assertEquals(file, screen.done.single().file)
        assertTrue(file.length() > 0)
        // Progress must run from 0 to 100, and the finished file must be handed to the media
        // scanner.
        assertEquals(0, screen.progress.first())
        assertEquals(100, screen.progress.last())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.absolutePath))
        assertEquals(0, screen.adsAnnounced) // the server's pattern starts with 0
    }

    @Test
    fun adBeforeFollowsThePatternAndTheFlowGoesOnWhenItIsDismissed() {
        component.adsPatternProvider.shouldShow() // an earlier chance took the pattern's 0
        screen.start(302, ActionType.SET_WALLPAPER)
        await { screen.done.isNotEmpty() }

        // One announcement shows the before-ad came from the pattern's 1, and the action still
        // finishes with its own type.
        assertEquals(1, screen.adsAnnounced)
        assertEquals(ActionType.SET_WALLPAPER, screen.done.single().actionType)
    }

    @Test
    fun setWallpaperAndLockScreenAreCutToTheScreenSize() {
        // Each action is awaited before the next one starts, so busy records show then hide for
        // the first, then the same for the second.
        screen.start(303, ActionType.SET_WALLPAPER)
        await { screen.done.size == 1 }
        screen.start(304, ActionType.SET_ON_LOCKSCREEN)
        await { screen.done.size == 2 }

        val size = screen.screenSize
        val wallpapers = shadowOf(WallpaperManager.getInstance(screen))
        for (which in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
            val set = wallpapers.getBitmap(which)!!
            // The system and lock wallpapers must both match the screen size exactly.
            assertEquals(size.x to size.y, set.width to set.height)
        }
        // One true/false pair per action.
        assertEquals(listOf(true, false, true, false), screen.busy)
        assertEquals(listOf("/s1/pic/4k/303.jpg", "/s1/pic/4k/304.jpg"), imageRequests().distinct())
    }

    @Test
    fun setBySystemHandsTheFileToTheSystemAndGoesOnWhenItCloses() {
        // Set-by-system stops at the chooser, and nothing counts as done until a result comes
        // back.
        screen.start(305, ActionType.SET_BY_SYSTEM_INTENT)
        await { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val (chooser, intent) = startedIntent()
        val file = component.fileManager.getSetWallpaperFile("305")
        assertEquals(Intent.ACTION_ATTACH_DATA, intent.action)
        // The file is shared as a FileProvider URI under the cache set folder, named by the id.
        assertEquals(Uri.parse("content://com.eltevel.birthday.fileprovider/cache/WallpapersOneClick/set/305.jpg"), intent.data)
        assertEquals(listOf<ActionValues>(), screen.done)

        // Returning RESULT_OK finishes the action with the set-wallpaper file.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null)
        await { screen.done.isNotEmpty() }
        assertEquals(file, screen.done.single().file)
    }

    @Test
    fun shareSendsTheTextAndTheFileThenAnAdAfterAsThePatternSays() {
        component.adsPatternProvider.shouldShow() // an earlier chance took the pattern's 0
        screen.start(306, ActionType.SHARE)
        await { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val (chooser, intent) = startedIntent()
        assertEquals(Intent.ACTION_SEND, intent.action)
        // Share sends the share_text prefix as text and the file as a content URI under the share
        // folder.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.share_text)))
        @Suppress("DEPRECATION")
        assertEquals(Uri.parse("content://com.eltevel.birthday.fileprovider/cache/WallpapersOneClick/share/306.jpg"), intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Share fetches from the fhd path, not 4k.
        assertEquals(listOf("/s1/pic/fhd/306.jpg"), imageRequests().distinct())
        assertEquals(0, screen.adsAnnounced) // share ads come after

        // Even a cancelled chooser lets the flow go on, and the after-ad is announced once.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        await { screen.done.isNotEmpty() }
        assertEquals(1, screen.adsAnnounced)
    }

    @Test
    fun justShowingAWallpaperEndsWithTheAd() {
        // Calls reduce directly: from ShowingBeforeAd with a JUST_SHOW_WALLPAPER action, the
        // AfterAd event must return the state to Init.
        val model = BasePreviewViewModel(component.adsTimeProvider, component.adsPatternProvider, UiThread())
        val justShow = ActionValues(0, ActionType.JUST_SHOW_WALLPAPER, null, AdsState.BEFORE)
        assertEquals(BasePreviewViewModel.MainState.Init, model.reduce(BasePreviewViewModel.MainState.ShowingBeforeAd(justShow), MainEvent.AfterAd))
    }

    @Test
    fun aFileThatIsAlreadyThereIsNotDownloadedAgain() {
        // A file already at the download path is handed back as it is.
        val file = component.fileManager.getDownloadFile("307")
        file.writeText("already here")
        screen.start(307, ActionType.DOWNLOAD)
        await { screen.done.isNotEmpty() }

        assertEquals(file, screen.done.single().file)
        // The content is unchanged and no image request reaches the server.
        assertEquals("already here", file.readText())
        assertEquals(listOf<String>(), imageRequests())
    }

    companion object {
        /**
         * Shared by every test of the class; stopServer stops it after the last test and nulls the
         * reference.
         */
        private var server: AppServer? = null

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
            server = null
        }
    }
}
