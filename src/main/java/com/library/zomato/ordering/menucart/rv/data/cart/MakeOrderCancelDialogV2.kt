package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.utils.ViewAnimation
import android.view.View
import androidx.fragment.app.DialogFragment

/** The dialog that asks before an order is cancelled; a tap on its button closes it. */
class MakeOrderCancelDialogV2 : DialogFragment() {
    companion object {
        @JvmStatic
        fun handleClick(dialog: MakeOrderCancelDialogV2, @Suppress("UNUSED_PARAMETER") view: View?) {
            dialog.dismissAllowingStateLoss()
        }

        /** Plays [animation] on the dialog's view. */
        @JvmStatic
        fun playAnimation(dialog: MakeOrderCancelDialogV2, animation: ViewAnimation) {
            dialog.view?.startAnimation(animation)
        }
    }
}
