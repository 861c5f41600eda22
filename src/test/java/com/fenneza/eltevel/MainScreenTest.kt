/*
 * Drives the main screen that AppRun.startMain opens against the local AppServer. It covers the
 * tab buttons and the page count each tab loads, the three-step back-press exit flow, and how
 * often a full-screen ad appears. The fields are initialised per test instance, so each test gets
 * a fresh activity. The server, Koin and Fresco are shut down afterwards. List loads are
 * asynchronous, so each count is polled with AppRun.idleUntil before it is asserted.
 */
package com.fenneza.eltevel

import android.view.View
import com.eltevel.appcore.dagger.daggerAppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * startMain waits up to two seconds for the pager to have any pages before it returns.
     */
    private val main = AppRun.startMain()
    private val binding = main.binding

    @After
    fun stopServer() = AppRun.stop()

    private fun count() = AppRun.pager(main).adapter!!.itemCount

    @Test
    fun tabsShowTheirListsAndTheMenuToggleHidesTheTabs() {
        // The first list shows 30 pages. The top tab shows 20, and the favourites tab shows 0
        // while nothing is liked.
        assertEquals(30, count())
        assertEquals(View.GONE, binding.buttonTop.visibility)
        binding.buttonMenu.performClick()
        assertEquals(View.VISIBLE, binding.buttonTop.visibility)
        binding.buttonTop.performClick()
        // The new tab's list loads asynchronously, so the count is polled for up to two seconds
        // first.
        AppRun.idleUntil(2) { count() == 20 }
        assertEquals(20, count())
        binding.buttonLike.performClick()
        AppRun.idleUntil(2) { count() == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noFavoriteMessage)!!.visibility)
        binding.buttonMenu.performClick()
        assertEquals(View.GONE, binding.buttonTop.visibility)
    }

    @Test
    fun backShowsTheRateViewThenTheSuggestionsAndASecondPressCloses() {
        // The first back press opens the rating view. After it is cancelled, a second press shows
        // the suggestions, and only a third press finishes the activity.
        main.onBackPressed()
        assertEquals(View.VISIBLE, binding.exitViewContainerWithRate.root.visibility)
        binding.exitViewContainerWithRate.btnCancel2.performClick()
        assertEquals(View.GONE, binding.exitViewContainerWithRate.root.visibility)
        AppRun.idleUntil(2)
        main.onBackPressed()
        val suggestions = binding.exitViewContainerWithSuggestion
        assertEquals(View.VISIBLE, suggestions.root.visibility)
        // Only the second suggestion slot is filled; the third stays hidden.
        assertEquals(View.VISIBLE, suggestions.imgAppAd2.visibility)
        assertEquals(View.GONE, suggestions.imgAppAd3.visibility)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aFullScreenAdEveryFivePageChanges() {
        // An ad is due whenever the time and pattern rules allow one.
        daggerAppComponent.adsPatternProvider.setPattern("1")
        // An interval of zero seconds removes the time limit, so only the pattern decides when an
        // ad is due.
        daggerAppComponent.adsTimeProvider.setIntervalSeconds(0)
        val shownAt = mutableListOf<Int>()
        // With the first page counted as change one, clicks 4 and 9 are the fifth and tenth
        // changes.
        for (change in 1..10) {
            main.findViewById<View>(R.id.nextButton)!!.performClick()
            if (binding.adsBefore.visibility == View.VISIBLE) shownAt += change
            // The loop waits for the ad to close, so the next click counts as a new page change
            // and not a click behind the ad.
            AppRun.idleUntil(3) { binding.adsBefore.visibility != View.VISIBLE }
        }
        // The first page shown counts as the first change.
        assertEquals(listOf(4, 9), shownAt)
    }
}
