package config

/**
 * Process-wide holder of the app's component, set once when the application starts; library code
 * finds the network and default-action components here.
 */
object ComponentHolder {
    private var component: Any? = null

    /**
     * Throws IllegalStateException when read before setComponent; a later set replaces the value.
     */
    fun getComponent(): Any = checkNotNull(component) { "The component is not set yet" }

    fun setComponent(component: Any) {
        this.component = component
    }
}
