/*
 * Starts a search tagged "toolbar" whenever the toolbar view gains focus; losing focus does
 * nothing.
 */
package com.application.zomato.newRestaurant.view

import android.view.View

class ToolbarFocusListener(val activity: ResMenuCartActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.performSearch("toolbar")
        }
    }
}
