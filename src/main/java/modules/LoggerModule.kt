/*
 * Supplies one logger that writes debug lines under the tag ADS, and both ads providers, which
 * each receive that same logger.
 */
package modules

import ads.AdsPatternProvider
import ads.AdsTimeProvider
import android.util.Log
import dagger.Module
import dagger.Provides
import logger.Logger
import javax.inject.Singleton

@Module
class LoggerModule {
    @Provides
    @Singleton
    fun getLogger(): Logger = Logger { Log.d("ADS", it) }

    @Provides
    @Singleton
    fun getAdsPattern(logger: Logger): AdsPatternProvider = AdsPatternProvider(logger)

    @Provides
    @Singleton
    fun getAdsTime(logger: Logger): AdsTimeProvider = AdsTimeProvider(logger)
}
