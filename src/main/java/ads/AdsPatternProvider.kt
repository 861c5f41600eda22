package ads

import logger.Logger

/**
 * Walks a pattern of 0s and 1s ("101111" until the server sets it), one character per chance to
 * show an ad, starting over at its end: a '1' lets the ad show.
 */
class AdsPatternProvider(private val logger: Logger) {
    private var pattern = "101111"
    private var position = 0

    fun setPattern(pattern: String?) {
        // A null or empty pattern is ignored, so the length used below is never 0.
        if (!pattern.isNullOrEmpty()) {
            this.pattern = pattern
            position = 0
        }
    }

    fun shouldShow(): Boolean {
        // With "101111", calls one to six give show, skip, show, show, show, show, then repeat.
        val show = pattern[position % pattern.length] == '1'
        position = (position + 1) % pattern.length
        logger.log("Ads pattern: $pattern, show $show")
        return show
    }

    /** Starts the pattern over for the next screen. */
    fun release() {
        position = 0
    }
}
