package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.internal.checkParallelism

/**
 * Base class that shall be extended by all coroutine dispatcher implementations.
 */
abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /*
     * Dispatches execution of the runnable [block] in the given [context].
     */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Returns `true` if execution shall be dispatched onto another thread.
     * This implementation always returns `true`.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean { return true }

    /**
     * Returns a view of this dispatcher that runs at most [parallelism] tasks in parallel.
     *
     * @throws IllegalArgumentException if the given [parallelism] is not valid.
     */
    open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // Rejects an invalid parallelism before a limited view is built, so the caller gets
        // IllegalArgumentException here rather than a broken dispatcher.
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Final so subclasses cannot break the pairing with interceptContinuation; every continuation
     * released here was wrapped by that method.
     */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        /*
         * Unconditional cast to DispatchedContinuation is safe here
         * because continuations are only intercepted by this dispatcher
         * as DispatchedContinuation via interceptContinuation.
         * @see interceptContinuation
         */
        (continuation as DispatchedContinuation<*>).release()
    }

    /**
     * Every intercepted continuation is wrapped in a DispatchedContinuation bound to this
     * dispatcher, which is what lets releaseInterceptedContinuation cast without checking.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /**
     * Prints the simple class name and a hex identity, enough to tell dispatcher instances apart
     * in logs.
     */
    override fun toString(): String = "$classSimpleName@$hexAddress"

    /**
     * The key maps ContinuationInterceptor lookups to this type; the safe cast yields null when
     * the interceptor in a context is not a CoroutineDispatcher.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher })
}
