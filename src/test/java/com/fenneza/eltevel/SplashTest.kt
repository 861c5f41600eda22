/*
 * Runs the launcher activity against the local AppServer in two cases. When the configuration is
 * served, the activity starts the main screen, finishes itself and fills the top wallpaper list.
 * When both config paths are down and there is no active network, it shows the no-internet toast
 * and starts nothing.
 */
package com.fenneza.eltevel

import android.content.Context
import android.net.ConnectivityManager
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @After
    fun stopServer() = AppRun.stop()

    @Test
    fun splashLoadsTheConfigAndOpensTheMainScreen() {
        AppRun.server()
        val splash = Robolectric.buildActivity(AppSplashActivity::class.java).setup().get()
        assertEquals(NewMainActivity::class.java.name, AppRun.nextStarted()!!.component!!.className)
        assertEquals(true, splash.isFinishing)
        // The splash fills the shared WallpaperHolder before the main screen opens, storing 20
        // entries under the top type.
        assertEquals(20, WallpaperHolder.getWallpapersFor("top").size)
    }

    @Test
    fun offlineSplashShowsTheNoInternetMessage() {
        val app = RuntimeEnvironment.getApplication()
        // Both config paths are taken down, so neither source can answer the splash.
        AppRun.server().apply { setDown("/config1.json", true); setDown("/config2.json", true) }
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        Robolectric.buildActivity(AppSplashActivity::class.java).setup()
        AppRun.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.toast_no_internet_connection), ShadowToast.getTextOfLatestToast())
        // nextStarted polls for up to five seconds, so null here means no activity started in that
        // time.
        assertNull(AppRun.nextStarted())
    }
}
