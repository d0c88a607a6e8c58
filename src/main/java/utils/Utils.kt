@file:JvmName("Utils")

package utils

import android.content.SharedPreferences

/** The app's preferences ("app_prefs"), set by MainApplication at start. */
lateinit var prefs: SharedPreferences
