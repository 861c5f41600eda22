package events

/**
 * The lifecycle stages a screen reports to its event dispatcher.
 */
enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_SAVE_STATE_INSTANCE }
