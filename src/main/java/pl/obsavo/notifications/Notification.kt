package pl.obsavo.notifications

import java.io.File

/** A pushed message, with the file downloaded for it, if any. */
class Notification(
    val title: String?,
    val message: String?,
    val file: File? = null,
)
