package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.net.Uri
import android.view.View
import com.pinelabs.pineperks.screens.activities.SelfieValidationView

/** A click on [target] with [payload], by [kind]: 15, a selfie's confirm button keeps the saved picture [payload]. */
class CartActionListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            15 -> SelfieValidationView.onSelfieConfirmed((target as SelfieValidationView.ImageSavedCallback).`this$0`, payload as Uri?)
        }
    }
}
