package com.obsavo.android.actions

import android.content.Context
import callers.ActionCaller
import com.finanteq.test.testactions.actions.ActionProvider
import com.obsavo.android.activities.ScreenHelperOwner

/**
 * Builds callers that create an action per call, run it with the screen's helper and hand its
 * result to the handler registered under [actionKey] in the helper's registry.
 */
class ActionCallerCreatorImpl<P, A : ResultAction<R>, R>(
    private val context: Context,
    private val actionCreator: (P) -> A,
    private val actionKey: ActionProvider.Key
) {
    /**
     * context must be a ScreenHelperOwner, or the cast throws ClassCastException when the caller
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    fun withResult(onResult: (R) -> Unit): ActionCaller<P> = ActionCaller { param ->
        val helper = (context as ScreenHelperOwner).helper
        // Registered on every call and replaces the earlier handler for this key, so only the
        // latest onResult gets results.
        helper.registry.register(actionKey) { onResult(it as R) }
        // The result is routed through the registry, so it reaches whichever handler is registered
        // for the key when it arrives.
        actionCreator(param).execute(helper) { helper.registry.deliver(actionKey, it) }
    }
}
