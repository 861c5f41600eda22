package pl.obsavo.network

/**
 * Receives the outcome of a [ServerQuery] for the parameter it was run with.
 */
interface Callback<P, R> {
    /**
     * param is the value execute ran with, so results match requests.
     */
    fun onResult(param: P, result: R)

    fun onFailure(failure: NetworkFailure)
}
