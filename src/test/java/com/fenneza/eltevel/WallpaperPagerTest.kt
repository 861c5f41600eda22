/*
 * Exercises the wallpaper pager on the main screen. It covers page labels, the previous and next
 * buttons, the go-to-page dialog, the hidden trigger that shows the server log, image requests to
 * the server, the controls toggle, favourites and the download confirmation. Each test starts the
 * app through AppRun and finds page views in the child fragment that is currently resumed.
 * Activity buttons are pressed through tap, which idles for a second after each click. The server,
 * Koin and Fresco are stopped after each test.
 */
package com.fenneza.eltevel

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.appcore.managers.FavoritesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperPagerTest {
    private val main = AppRun.startMain()
    private val pager = AppRun.pager(main)

    @After
    fun stopServer() = AppRun.stop()

    /** The page on screen. */
    private fun page(): View = main.supportFragmentManager.fragments.first().childFragmentManager.fragments
        .first { it.isResumed }.requireView()

    /**
     * Throws NullPointerException when the page has no view with that id, so a missing control
     * stops the test right away.
     */
    private fun <T : View> onPage(id: Int): T = page().findViewById<T>(id)!!

    /**
     * The label is the one-based position over the page count; for example, pager index 2 of 30
     * pages reads "3/30".
     */
    private fun label() = onPage<TextView>(R.id.elementText).text.toString()

    /**
     * Finds the view in the whole activity, not only the current page, then idles for one second
     * so the pager change can settle.
     */
    private fun tap(id: Int) {
        main.findViewById<View>(id)!!.performClick()
        AppRun.idleUntil(1)
    }

    @Test
    fun pagesAreLabelledAndPrevNextAndGoToPageMoveThePager() {
        assertEquals("1/30", label())
        tap(R.id.nextButton)
        tap(R.id.nextButton)
        assertEquals("3/30", label())
        tap(R.id.prevButton)
        // Two nexts and one prev, starting from index 0, leave the pager at index 1.
        assertEquals(1, pager.currentItem)

        // Both entries go through the same dialog and the same positive button. The pager ends on
        // index 6, the page labelled "7/30", so the typed number is one-based.
        for (entry in listOf("x", "7")) {
            onPage<View>(R.id.elementText).performClick()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            dialog.findViewById<EditText>(R.id.etb_page)!!.setText(entry)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppRun.idleUntil(1)
        }
        assertEquals(6, pager.currentItem)
        assertEquals("7/30", label())
    }

    @Test
    fun elevenTapsOnTheHiddenTriggerShowTheServerLog() {
        // Ten taps open no dialog; the eleventh opens the alert, with the server logs as its
        // message.
        repeat(10) { tap(R.id.debugTrigger) }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        tap(R.id.debugTrigger)
        val log = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(daggerAppComponent.serversProvider.serverLogs, org.robolectric.Shadows.shadowOf(log).message)
    }

    @Test
    fun aPageLoadsItsImageFromTheServerAndTheToggleShowsItsButtons() {
        // The image comes from the server that is current when the page opens (the ping may pick another later).
        assertTrue(AppRun.idleUntil { AppRun.server().requests().any { it.endsWith("/pic/mini/101.jpg") } })
        val share = onPage<View>(R.id.btnShare)
        // The share button starts hidden, and each tap on the toggle switches it between visible
        // and gone.
        assertEquals(View.GONE, share.visibility)
        onPage<View>(R.id.controlsToggle).performClick()
        assertEquals(View.VISIBLE, share.visibility)
        onPage<View>(R.id.controlsToggle).performClick()
        assertEquals(View.GONE, share.visibility)
    }

    @Test
    fun favouriteTapAddsAndRemovesTheWallpaper() {
        onPage<View>(R.id.controlsToggle).performClick()
        val favorite = onPage<ToggleButton>(R.id.btnFavorite)
        favorite.performClick()
        // Waits for the like request to reach the server before checking the local favourites
        // store for wallpaper 101.
        AppRun.idleUntil(2) { AppRun.server().requests().any { it.contains("like=TAK") } }
        assertTrue(FavoritesManager.isFavorite(101))
        favorite.performClick()
        // The removal is given a flat two seconds. After that, both the local store and the
        // server's request log are checked.
        AppRun.idleUntil(2)
        assertFalse(FavoritesManager.isFavorite(101))
        assertTrue(AppRun.server().requests().any { it.contains("like=NIE") })
    }

    @Test
    fun anActionButtonRunsTheActionFlowAndTheConfirmationShows() {
        org.robolectric.Shadows.shadowOf(main.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        onPage<View>(R.id.controlsToggle).performClick()
        onPage<View>(R.id.btnDownload).performClick()
        val message = onPage<TextView>(R.id.toastText)
        val text = main.getString(R.string.after_download_snackbar_message)
        // Polls for up to ten seconds until the page's toast text shows the after-download
        // message.
        assertTrue(AppRun.idleUntil(10) { message.text.toString() == text })
    }
}
