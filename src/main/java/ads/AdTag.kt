package ads

import android.util.Log
import logger.Logger

/** A logger that writes debug messages under [tag]. */
class AdTag(private val tag: String) : Logger {
    /**
     * Each message goes to Logcat at debug level under the tag.
     */
    override fun log(message: String) {
        Log.d(tag, message)
    }
}
