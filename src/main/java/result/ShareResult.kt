package result

/** How a share ended. */
enum class ShareResult { Shared, Cancelled, Error }
