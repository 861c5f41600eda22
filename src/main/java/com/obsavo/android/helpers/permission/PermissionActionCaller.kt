package com.obsavo.android.helpers.permission

import app.actions.ActionHelper
import com.obsavo.android.actions.ResultAction

/** Requests [permissions]; the result is true when all are granted. */
class PermissionActionCaller(private val permissions: List<String>) : ResultAction<Boolean> {
    /**
     * The answer to the permission request reaches onResult once.
     */
    override fun execute(helper: ActionHelper, onResult: (Boolean) -> Unit) =
        helper.requestPermissionManager.request(helper.activity, permissions, onResult)
}
