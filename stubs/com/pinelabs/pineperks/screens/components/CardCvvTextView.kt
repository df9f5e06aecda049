// Stand-in for the Pine Labs PinePerks card SDK's CVV text view (not served): its static setter, under its
// renamed name, shows the text it is given. Called members only.
package com.pinelabs.pineperks.screens.components

import android.widget.TextView

object CardCvvTextView {
    @JvmStatic
    fun a(view: TextView, text: String) {
        view.text = text
    }
}
