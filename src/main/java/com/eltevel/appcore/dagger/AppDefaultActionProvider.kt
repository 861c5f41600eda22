/*
 * A DefaultActionProvider that leaves the given ActionHelper untouched and so registers nothing.
 */
package com.eltevel.appcore.dagger

import app.actions.ActionHelper
import config.DefaultActionProvider

class AppDefaultActionProvider: DefaultActionProvider {
    override fun getDefaultRegisteredActions(actionHelper: ActionHelper) {
        // No default actions are registered.
    }
}
