package helpers

/** Dialogs of one screen; they share the screen's key and window helper. */
class DialogHelper(val key: String, val windowHelper: WindowHelper)
