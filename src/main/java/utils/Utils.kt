/*
 * Top-level helpers that Java sees as the Utils class; reading prefs before it is assigned throws,
 * because the property is lateinit.
 */
@file:JvmName("Utils")

package utils

import android.content.Context
import android.content.SharedPreferences
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** The app's preferences ("app_prefs"), set by MainApplication at start. */
lateinit var prefs: SharedPreferences

/** Hides the soft keyboard from the fragment's view, if it has one. */
fun Fragment.hideKeyboard() {
    // Returns quietly while the fragment has no view, for example before its view is created or
    // after it is destroyed.
    val view = view ?: return
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
