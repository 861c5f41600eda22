/*
 * Declares the app's splash screen, inheriting all behavior from SplashscreenActivity.
 */
package com.fenneza.eltevel

import com.eltevel.appcore.SplashscreenActivity

class AppSplashActivity : SplashscreenActivity()
