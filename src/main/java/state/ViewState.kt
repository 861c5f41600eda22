package state

/** Where a fragment is in its creation: first creation or restore, view and activity created. */
class ViewState {
    /**
     * Set only by onCreate; stays false until it is called.
     */
    var firstCreation = false
        private set
    var viewCreated = false
        private set
    var activityCreated = false
        private set

    fun onCreate(firstCreation: Boolean) {
        this.firstCreation = firstCreation
    }

    fun onViewCreated() {
        // These flags are never reset, so they stay true after the view is destroyed.
        viewCreated = true
    }

    fun onActivityCreated() {
        activityCreated = true
    }
}

/** A value saved with the screen's state and set again on restore. */
interface RestorableValue {
    fun getState(): Any?

    fun setValue(value: Any?)
}
