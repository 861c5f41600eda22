package com.fenneza.eltevel

import android.content.Intent
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import appserver.AppServer
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the app as a user starts it: the server stand-in on 8089, the launcher, then the screen it opens. */
object AppRun {
    /**
     * Shared by every test in the run. stop() clears it so the next server() call starts a fresh
     * server.
     */
    private var server: AppServer? = null

    fun server(): AppServer = server ?: AppServer.start(AppServer.DEFAULT_PORT).also { server = it }

    /** Stops the server and the app's Koin graph, which outlives each test's application. */
    fun stop() {
        // Koin is stopped so that the next test's application can start its own graph.
        stopKoin()
        // Fresco is shut down so that the next application can initialize it again.
        com.facebook.drawee.backends.pipeline.Fresco.shutDown()
        server?.stop()
        server = null
    }

    /** Runs the main thread in 50 ms steps, for up to [seconds], until [done]. */
    fun idleUntil(seconds: Int = 5, done: () -> Boolean = { false }): Boolean {
        // Each second is 20 steps of 50 ms, so the default 5 gives 100 steps. The looper's clock
        // only advances in idleFor; the real sleep gives the server's threads time to answer.
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        // A final check catches a condition that was met during the last sleep.
        return done()
    }

    fun nextStarted(): Intent? {
        var next: Intent? = null
        // Returns null if the launcher started nothing within the default 5 s.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** The launcher loads the configuration from the server and opens the main screen. */
    fun startMain(): NewMainActivity {
        server()
        Robolectric.buildActivity(AppSplashActivity::class.java).setup()
        // The main screen is built from the intent the launcher started, so it gets the same
        // extras.
        val main = Robolectric.buildActivity(NewMainActivity::class.java, nextStarted()).setup().get()
        // Waits up to 2 s for the pager to have pages, and returns even if it has none.
        idleUntil(2) { pager(main).adapter?.itemCount ?: 0 > 0 }
        return main
    }

    fun pager(main: NewMainActivity): ViewPager2 = main.findViewById<ViewPager2>(R.id.pager)!!
}
