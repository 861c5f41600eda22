/*
 * A Dagger module whose providers are all @Singleton, so each component hands out one shared
 * instance of each. It exposes the Application as the Context. The hint BackPressCounter and the
 * PatternValueHolder are both built on the injected PreferencesStore. ServersProviderImpl is built
 * from the injected Context, so it holds an application-level context.
 */
package com.eltevel.appcore.dagger

import android.app.Application
import android.content.Context
import com.eltevel.appcore.PatternValueHolder
import dagger.Module
import dagger.Provides
import config.DefaultActionProvider
import counter.BackPressCounter
import preferences.PreferencesStore
import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application
    }

    @Provides
    @Singleton
    fun getDefaultActions(): DefaultActionProvider {
        return AppDefaultActionProvider()
    }

    @Provides
    @Singleton
    fun getHintCounter(store: PreferencesStore): BackPressCounter {
        return BackPressCounter("HINT", store);
    }

    @Provides
    @Singleton
    fun getPatternValueHolder(store: PreferencesStore): PatternValueHolder {
        return PatternValueHolder(store);
    }

    @Provides
    @Singleton
    fun getServersProvider(context: Context): ServersProvider {
        return ServersProviderImpl(context);
    }

}
