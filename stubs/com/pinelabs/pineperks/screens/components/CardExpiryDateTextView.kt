// Stand-in for the Pine Labs PinePerks card SDK's expiry-date field (not served): shows a typed expiry date with the
// cursor after it. Called members only.
package com.pinelabs.pineperks.screens.components

import android.widget.EditText
import android.widget.TextView

object CardExpiryDateTextView {
    @JvmStatic
    fun updateText(view: TextView, text: String) {
        view.text = text
        (view as? EditText)?.setSelection(text.length)
    }
}
