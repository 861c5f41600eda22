package com.eltevel.appcore.dagger

import config.DefaultActionProvider

/**
 * Provider that leaves the action registry empty for this app.
 */
class AppDefaultActionProvider: DefaultActionProvider
