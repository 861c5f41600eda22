/*
 * Wraps the Privacy Sandbox TopicsManager behind an abstract type whose fetch returns a Guava
 * ListenableFuture, so callers without coroutines can request topics. create yields null when the
 * device offers no TopicsManager.
 */
package topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsProvider {
    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val manager = TopicsManager.obtain(context)
            return if (manager != null) {
                TopicsProviderImpl(manager)
            } else {
                null
            }
        }
    }

    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<*>

    private class TopicsProviderImpl(
        private val topicsManager: TopicsManager
    ) : TopicsProvider() {
        // Each call starts a coroutine in a fresh scope on the main dispatcher, and that coroutine
        // runs the suspending getTopics. Cancelling the returned future cancels that coroutine.
        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<*> =
            CoroutineScope(Dispatchers.Main).async {
                topicsManager.getTopics(request)
            }.asListenableFuture()
    }
}
