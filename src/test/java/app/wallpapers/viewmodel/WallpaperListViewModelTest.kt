/*
 * Sets up ActiveAndroid with the Favorites model and puts four wallpapers under "top" in
 * WallpaperHolder. It records every value each LiveData of WallpaperListViewModel emits, then
 * drives the view model with init and page-change events. UiThread runs the posts at once, because
 * the test runs on the main looper.
 */
package app.wallpapers.viewmodel

import app.wallpapers.viewmodel.WallpaperListViewModel.ViewEvent
import com.activeandroid.ActiveAndroid
import com.activeandroid.Configuration
import com.eltevel.core.models.Favorites
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import com.eltevel.core.models.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import threading.UiThread

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WallpaperListViewModelTest {

    @Test
    fun loadsACategoryReportsPagesAndPreloadsTheNextTwo() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ActiveAndroid.initialize(Configuration.Builder(app).addModelClasses(Favorites::class.java).create())
        val top = (1..4).map { Wallpaper(it) }
        WallpaperHolder.addWallpapers("top", top)
        val viewModel = WallpaperListViewModel(UiThread())
        val wallpapers = mutableListOf<List<Wallpaper>>()
        val previous = mutableListOf<Boolean>()
        val next = mutableListOf<Boolean>()
        val favoritesEmpty = mutableListOf<Boolean>()
        val preloaded = mutableListOf<Wallpaper>()
        viewModel.wallpapersState.observeForever { wallpapers += it }
        viewModel.canGoPrevious.observeForever { previous += it }
        viewModel.canGoNext.observeForever { next += it }
        viewModel.isFavoritesEmpty.observeForever { favoritesEmpty += it }
        viewModel.wallpaperSaver.observeForever { preloaded += it }
        // Nothing is recorded before the first event, so the view model emits no state on
        // creation.
        assertEquals(emptyList<List<Wallpaper>>(), wallpapers)

        viewModel(ViewEvent.InitEvent(7, "top"))
        viewModel(ViewEvent.PageChangedEvent(1))
        viewModel(ViewEvent.PageChangedEvent(3))
        assertEquals(listOf(top), wallpapers)
        // canGoPrevious is false on init and true at page 1, with no emission at page 3. canGoNext
        // ends false because page 3 is the last of four.
        assertEquals(listOf(false, true), previous)
        assertEquals(listOf(false, true, false), next)
        // Counting pages from 0, page 1 holds Wallpaper(2), so the two after it are recorded. The
        // last page adds none.
        assertEquals(listOf(Wallpaper(3), Wallpaper(4)), preloaded)

        viewModel(ViewEvent.InitEvent(-2000, "top"))
        // A second init with -2000 and the same category publishes an empty list and turns
        // isFavoritesEmpty from false to true.
        assertEquals(listOf(top, emptyList<Wallpaper>()), wallpapers)
        assertEquals(listOf(false, true), favoritesEmpty)
    }
}
