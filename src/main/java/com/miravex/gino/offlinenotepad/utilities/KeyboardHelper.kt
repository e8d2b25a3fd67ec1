package com.miravex.gino.offlinenotepad.utilities

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

/**
 * Plain form for callers that pass the activity (a fragment's activity may be null).
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity?) = activity?.hideKeyboard()

/**
 * Posted, so a field that the caller focuses just after this call is the one that gets the
 * keyboard.
 */
fun Activity.showKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    window.decorView.post {
        inputMethodManager.showSoftInput(currentFocus ?: window.decorView, 0)
    }
}

@JvmName("showKeyboardOf")
fun showKeyboard(activity: Activity) = activity.showKeyboard()
