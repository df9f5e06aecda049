/*
 * Holds the views of a payment error block and wires its hardcoded retry and change buttons to
 * click dispatchers that receive this holder. The view and the communicator are both nullable, and
 * every lookup uses a safe cast. A missing view, a missing id or a view of another type therefore
 * leaves that field null, and its setup is skipped. PaymentErrorActionListener is how the owner
 * learns of the actions; its defaults send a retry or a change with no button data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ViewClickDispatcher
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.fab.FabClickDispatcher
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

class PaymentErrorViewHolder(val itemView: View?, val communicator: PaymentErrorActionListener?) {
    val titleText: ZTextView? = itemView?.findViewById<View>(R.id.title) as? ZTextView
    val descriptionText: ZTextView? = itemView?.findViewById<View>(R.id.description) as? ZTextView
    val crossImage: ZRoundedImageView? = itemView?.findViewById<View>(R.id.cross_image) as? ZRoundedImageView
    val container: LinearLayout? = itemView?.findViewById<View>(R.id.container) as? LinearLayout
    /**
     * This is read from resources even when itemView is null, unlike the view fields.
     */
    val extraSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    val hardcodedCrossIcon: ZIconFontTextView? = itemView?.findViewById<View>(R.id.hardcoded_cross_image) as? ZIconFontTextView
    val retryButton: ZButton? = itemView?.findViewById<View>(R.id.hardcoded_retry_button) as? ZButton
    val changeButton: ZButton? = itemView?.findViewById<View>(R.id.hardcoded_change_button) as? ZButton

    init {
        // Wiring happens once, at construction; a null button gets no listener.
        retryButton?.setOnClickListener(FabClickDispatcher(this, 5))
        changeButton?.setOnClickListener(ViewClickDispatcher(this, 8))
    }

    interface PaymentErrorActionListener {
        fun onAction(buttonData: ButtonData?)
        fun onRetry(buttonData: ButtonData?)
        fun onChange(buttonData: ButtonData?)
        fun onPaymentAction(paymentsDataWrapper: PaymentsDataWrapper, buttonData: ButtonData?)

        /** The change button: opens the payment method switcher, as a change with no button data. */
        fun openSwitcher() = onChange(null)

        object PaymentErrorActionDefaults {
            @JvmStatic
            fun onRetry(`this`: PaymentErrorActionListener) {
                `this`.onRetry(null)
            }

            @JvmStatic
            fun onChange(`this`: PaymentErrorActionListener) {
                `this`.onChange(null)
            }
        }
    }
}
