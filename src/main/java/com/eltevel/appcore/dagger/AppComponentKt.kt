/*
 * Defines the counter qualifier names and a shortcut that casts the component held by
 * ComponentHolder to AppComponent.
 */
@file:JvmName("AppComponentKt")

package com.eltevel.appcore.dagger

import config.ComponentHolder

const val HINT_COUNTER = "HINT_COUNTER"
const val EXIT_COUNTER = "EXIT_COUNTER"

val daggerAppComponent: AppComponent
    get() = ComponentHolder.getComponent() as AppComponent
