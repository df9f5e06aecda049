package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.DialogFragment

/**
 * Tells that the restaurant stopped delivering while the cart was open; its button closes the cart or
 * starts ordering again from [hostActivity].
 */
class DeliveryClosedDialogFragment : DialogFragment() {

    /** Told when the cart is to close. */
    interface CartListener {
        fun onCartClosed()
    }

    var cartListener: CartListener? = null

    var hostActivity: Activity? = null

    /** Set once the user has acted on the dialog. */
    var dismissed: Boolean = false

    /** The dialog shown. */
    val closedDialog: Dialog?
        get() = dialog
}
