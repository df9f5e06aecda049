package com.application.zomato.login

import android.view.View
import com.zomato.commons.helpers.KeyboardHelper

/** Switches the login screen from its number pad (pinKeyboard) to the system keyboard of a field. */
class PinKeyboardHelper {
    fun hidePinKeyboard(field: View?, pinKeyboard: View?) {
        pinKeyboard?.visibility = View.GONE
        KeyboardHelper.showKeyboard(field?.findFocus() ?: field)
    }
}
