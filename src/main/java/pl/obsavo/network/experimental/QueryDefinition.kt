package pl.obsavo.network.experimental

import pl.obsavo.network.Callback
import pl.obsavo.network.ServerQuery

/**
 * Creates a query that reports to the given callback.
 */
fun interface QueryDefinition<P, S, R> {
    /**
     * Called on every execute, so each run gets a new query bound to its own callback.
     */
    fun create(callback: Callback<P, R>): ServerQuery<P, R, S>
}
