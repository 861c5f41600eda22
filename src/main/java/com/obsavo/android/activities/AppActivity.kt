package com.obsavo.android.activities

import androidx.appcompat.app.AppCompatActivity

/** The app's activity base; also the key of the activity's Koin scope. */
open class AppActivity : AppCompatActivity()
