package com.obsavo.android.activities

import app.actions.ActionHelper

/** A screen that owns an action helper. */
interface ScreenHelperOwner {
    /**
     * ActionCallerCreatorImpl casts its context to this to reach the helper.
     */
    val helper: ActionHelper
}
