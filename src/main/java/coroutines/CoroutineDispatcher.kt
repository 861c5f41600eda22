@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.internal.checkParallelism
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

/**
 * Base class that shall be extended by all coroutine dispatcher implementations.
 */
abstract class CoroutineDispatcher :
    kotlinx.coroutines.CoroutineDispatcher() {
    /*
     * Dispatches execution of the runnable [block] in the given [context].
     */
    abstract override fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Returns `true` if execution shall be dispatched onto another thread.
     * This implementation always returns `true`.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean { return true }

    /**
     * Returns a view of this dispatcher that runs at most [parallelism] tasks in parallel.
     *
     * @throws IllegalArgumentException if the given [parallelism] is not valid.
     */
    override fun limitedParallelism(parallelism: Int, name: String?): kotlinx.coroutines.CoroutineDispatcher {
        // Rejects an invalid parallelism before a limited view is built, so the caller gets
        // IllegalArgumentException here rather than a broken dispatcher.
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism, name)
    }

    // interceptContinuation and releaseInterceptedContinuation are kotlinx's own final ones: every
    // intercepted continuation is wrapped in a DispatchedContinuation bound to this dispatcher.

    /**
     * Prints the simple class name and a hex identity, enough to tell dispatcher instances apart
     * in logs.
     */
    override fun toString(): String = "$classSimpleName@$hexAddress"

    /**
     * The key maps ContinuationInterceptor lookups to this type; the safe cast yields null when
     * the interceptor in a context is not a CoroutineDispatcher.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher })
}
