package com.eltevel.appcore.dagger

/**
 * The app component for Kotlin callers that ask for it as a function.
 */
fun getDaggerAppComponent(): AppComponent = daggerAppComponent
