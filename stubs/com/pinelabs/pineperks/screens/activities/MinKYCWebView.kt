// Stand-in for the Pine Labs PinePerks card SDK's minimum-KYC web page (not served): a plain activity whose
// close control finishes it.
package com.pinelabs.pineperks.screens.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class MinKYCWebView : AppCompatActivity() {
    companion object {
        /** The close control's tap. */
        @JvmStatic
        fun handleClick(activity: MinKYCWebView, @Suppress("UNUSED_PARAMETER") view: View?) {
            activity.finish()
        }
    }
}
