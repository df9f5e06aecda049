// Stand-in for the Pine Labs PinePerks card SDK's web page (not served): a plain activity whose
// close control finishes it.
package com.pinelabs.pineperks.screens.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class CardWebView : AppCompatActivity() {
    companion object {
        /** The close control's tap. */
        @JvmStatic
        fun tf(activity: CardWebView, @Suppress("UNUSED_PARAMETER") view: View?) {
            activity.finish()
        }
    }
}
