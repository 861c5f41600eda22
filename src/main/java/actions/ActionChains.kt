package actions

import action.Action as NoArgAction

/**
 * The returned action passes the same captured param on every run.
 */
object ActionChains {
    /** Binds [param] now; the returned action runs [action] with it later. */
    fun <T> withParam(action: Action<T>, param: T): NoArgAction = NoArgAction { action.execute(param) }
}
