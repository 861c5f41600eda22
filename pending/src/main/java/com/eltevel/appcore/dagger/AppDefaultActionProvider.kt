package com.eltevel.appcore.dagger

import ia.DefaultActionProvider
import va.LogicHelper

/**
 * Provider that leaves the action registry empty for this app.
 */
class AppDefaultActionProvider: DefaultActionProvider {
    override fun getDafaultRegistredActions(logicHelper: LogicHelper) {
        // No default actions are registered.
    }
}
