package topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.b_2
import androidx.privacysandbox.ads.adservices.topics.f_2
import g7.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import o0.c

abstract class TopicsProvider {
    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val manager = f_2.a(context)
            return if (manager != null) {
                TopicsProviderImpl(manager)
            } else {
                null
            }
        }
    }

    abstract fun fetchTopics(request: b_2): a_2<*>

    private class TopicsProviderImpl(
        private val topicsManager: f_2
    ) : TopicsProvider() {
        override fun fetchTopics(request: b_2): a_2<*> =
            CoroutineScope(Dispatchers.Main).async {
                topicsManager.a(request)
            }.c()
    }
}
