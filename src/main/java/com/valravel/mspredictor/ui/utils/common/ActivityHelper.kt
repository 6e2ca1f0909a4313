/*
 * Hides the soft keyboard from the focused view's window, and does nothing when the activity is
 * null or no view has focus.
 */
package com.valravel.mspredictor.ui.utils.common

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity?.hideKeyboard() {
    val view = this?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
