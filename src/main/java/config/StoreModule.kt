/*
 * Supplies one PreferencesStore, built from the injected context.
 */
package config

import android.content.Context
import dagger.Module
import dagger.Provides
import preferences.PreferencesStore
import javax.inject.Singleton

@Module
class StoreModule {
    @Provides
    @Singleton
    fun getStore(context: Context): PreferencesStore = PreferencesStore(context)
}
