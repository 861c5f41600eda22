package pl.obsavo.network

/**
 * Why a server call gave no result: an HTTP error code with its message, or the exception that
 * stopped the call (code 0).
 */
class NetworkFailure(val code: Int, val message: String?, val cause: Throwable?)
