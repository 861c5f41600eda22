package com.fenneza.eltevel

import cc.d_2

/**
 * Error sink whose handling discards every throwable.
 */
object ErrorConsumer : d_2<Throwable> {

    fun onError(it: Throwable) {
        // Errors are ignored
    }

    override fun accept(t: Throwable) {
        onError(t)
    }
}
