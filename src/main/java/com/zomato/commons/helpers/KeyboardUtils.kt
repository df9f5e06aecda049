package com.zomato.commons.helpers

import android.app.Activity

/** Keyboard calls made with a whole screen: the keyboard goes to the view that has the focus. */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        KeyboardHelper.showKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }
}
