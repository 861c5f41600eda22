package lifecycle

import dispatch.LifecycleEventDispatcher

/** Watches a screen's lifecycle through the events its dispatcher receives. */
class LifecycleWatcher(val dispatcher: LifecycleEventDispatcher)
