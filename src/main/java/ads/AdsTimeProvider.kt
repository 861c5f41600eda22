package ads

import logger.Logger

/**
 * Lets a full-screen ad show when at least the interval (10 s until the server sets it) has passed
 * since the last one it let show.
 */
class AdsTimeProvider(private val logger: Logger) {
    private var intervalSeconds = 10
    private var lastShown = 0L

    fun setIntervalSeconds(seconds: Int) {
        intervalSeconds = seconds
    }

    fun shouldShow(): Boolean {
        val now = System.currentTimeMillis()
        // The first call always shows. With 10 s, a call 9,999 ms after the last shown ad is
        // refused and 10,000 ms passes.
        val show = lastShown == 0L || now - lastShown >= intervalSeconds * 1000L
        // Only a shown ad restarts the wait.
        if (show) lastShown = now
        logger.log("Ads time: interval $intervalSeconds s, show $show")
        return show
    }
}
