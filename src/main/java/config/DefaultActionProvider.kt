package config

import app.actions.ActionHelper

/**
 * Hook that lets the app register default actions into each screen's action registry.
 */
interface DefaultActionProvider {
    /**
     * Called with a screen's ActionHelper; implementations add their actions to it.
     */
    fun getDefaultRegisteredActions(actionHelper: ActionHelper)
}

/**
 * A component that offers the app's default actions.
 */
interface DefaultActionsComponent {
    val defaultActions: DefaultActionProvider
}
