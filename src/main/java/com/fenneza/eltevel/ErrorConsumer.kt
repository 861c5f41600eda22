/*
 * RxJava consumer whose accept forwards each throwable to onError, which discards it.
 */
package com.fenneza.eltevel

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {

    fun onError(it: Throwable) {
        // Errors are ignored
    }

    override fun accept(t: Throwable) {
        onError(t)
    }
}
