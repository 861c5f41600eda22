package com.obsavo.android.actions

import app.actions.ActionHelper

/** An action that runs with a screen's helper and reports one result. */
interface ResultAction<R> {
    /**
     * onResult may run later, once an activity started for a result returns.
     */
    fun execute(helper: ActionHelper, onResult: (R) -> Unit)
}
