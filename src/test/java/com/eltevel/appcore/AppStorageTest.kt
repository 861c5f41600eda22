/*
 * Under Robolectric with AppBase as the application, each test reads one store or rule through
 * component(), which builds a new Dagger component on every call and registers it with
 * ComponentHolder. A value read again through a second component shows that it is persisted rather
 * than held by one instance. Favourites go through ActiveAndroid, which is initialised twice so
 * they can be read back as after a restart, and stopKoin clears the global Koin context after each
 * test.
 */
package com.eltevel.appcore

import android.app.Application
import com.activeandroid.ActiveAndroid
import com.activeandroid.Configuration
import com.eltevel.appcore.dagger.AppComponent
import com.eltevel.appcore.dagger.DaggerAppComponent
import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.StaticValues
import com.eltevel.core.models.Favorites
import com.eltevel.core.models.Wallpaper
import com.fenneza.eltevel.AppBase
import config.ComponentHolder
import counter.BackPressCounter
import modules.FileManagerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.obsavo.network.dagger.NetworkModule
import preferences.PreferencesStore

/** The app-wide stores and ad rules, reached through the component as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppBase::class)
class AppStorageTest {
    @After
    fun stop() = stopKoin()

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun component(): AppComponent = DaggerAppComponent.builder().application(app)!!
        .fileModule(FileManagerModule("WallpapersOneClick"))!!
        .networkModule(NetworkModule(StaticValues.ServerAddress, false, 10000L))!!.build()!!
        .also { ComponentHolder.setComponent(it) }

    @Test
    fun uniqueAppIdIsStableUntilCleared() {
        // A second component must give the same id; once clearUniqueAppId returns true, the next
        // read must produce a new id.
        val id = component().uniqueAppId
        assertEquals(id, component().uniqueAppId)
        assertTrue(component().clearUniqueAppId())
        assertNotEquals(id, component().uniqueAppId)
    }

    @Test
    fun backPressCountersCountAndPersistUnderTheirKeys() {
        val hints = component().hintCounter!!
        hints.increment()
        hints.increment()
        assertEquals(2, hints.count)
        // A new component reads 2 too, so the count is stored; the EXIT counter on the same
        // preferences starts at 0, so each key keeps its own count.
        assertEquals(2, component().hintCounter!!.count)
        assertEquals(0, BackPressCounter("EXIT", PreferencesStore(app)).count)
    }

    @Test
    fun adProvidersDecideWhenAFullScreenAdShows() {
        val time = component().adsTimeProvider
        // With interval 0, consecutive calls both show; at 60 the next call refuses, because the
        // show just made falls inside the interval.
        time.setIntervalSeconds(0)
        assertTrue(time.shouldShow())
        assertTrue(time.shouldShow())
        time.setIntervalSeconds(60)
        assertFalse(time.shouldShow())

        val pattern = component().adsPatternProvider
        pattern.setPattern("101111")
        // Eight calls on 101111 wrap after six, so calls 7 and 8 reuse the 1 and the 0 and give
        // true, then false.
        val shown = (1..8).map { pattern.shouldShow() }
        assertEquals(listOf(true, false, true, true, true, true, true, false), shown)
        // release() starts the pattern again from its first character.
        pattern.release()
        assertTrue(pattern.shouldShow())
        assertFalse(pattern.shouldShow())
    }

    @Test
    fun patternValueHolderSavesAndReadsValues() {
        val holder = component().patternValueHolder!!
        assertNull(holder.getValue("101111"))
        holder.saveValue("101111", "3")
        // Saving an empty value keeps the earlier 3, and a new component still reads it back.
        holder.saveValue("101111", "")
        assertEquals("3", component().patternValueHolder!!.getValue("101111"))
    }

    @Test
    fun favouritesAreStoredAndSurviveARestart() {
        component()
        // The lambda gives each initialize its own Configuration that registers Favorites.
        val config = { Configuration.Builder(app).addModelClasses(Favorites::class.java).create() }
        ActiveAndroid.initialize(config())
        FavoritesManager.addToFavorites(Wallpaper(5))
        FavoritesManager.addToFavorites(Wallpaper(7))
        assertTrue(FavoritesManager.isFavorite(5))
        assertEquals(listOf(Wallpaper(5), Wallpaper(7)), FavoritesManager.getFavourites())

        ActiveAndroid.initialize(config())
        // A second instance made through the private constructor must still find 7, so favourites
        // are read from the database.
        val restarted = FavoritesManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        assertTrue(restarted.isFavorite(7))
        assertTrue(restarted.removeFromFavorites(7))
        assertFalse(restarted.isFavorite(7))
        // Removing an id that was not added returns false.
        assertFalse(restarted.removeFromFavorites(-1))
        assertEquals(listOf(Wallpaper(5)), restarted.getFavourites())
    }
}
