package com.obsavo.android.activities

/** Identifies the screen that started an activity. */
class ActivityRecord
