package com.library.zomato.ordering.menucart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.FrameLayout
import com.library.zomato.ordering.databinding.CartButtonBinding
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * The cart's place-order button: the total, the payment method and the place-order text (layout cart_button).
 */
class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CartButtonBinding = CartButtonBinding.inflate(LayoutInflater.from(context), this)

    /** What the button shows now; its message is the tip shown over the checkout button. */
    var cartButtonData: CartButtonData? = null

    /** The checkout tip shows only while the button has a message to show. */
    val isTooltipEnabled: Boolean
        get() = !cartButtonData?.messageText.isNullOrBlank()

    /** When the checkout tip last showed, in epoch milliseconds (0: never). */
    var lastTooltipShownTime: Long = 0L

    /** The checkout tip while it shows. */
    var tooltipPopup: PopupWindow? = null

    /** The button's data: the tip it shows over the checkout button, and the step a press takes before the order is placed (none: place it). */
    class CartButtonData(val messageText: String? = null, val nextActionType: NextActionType? = null)

    interface NewCartButtonClickListener {
        fun onClicked()
    }
}
