package com.library.zomato.ordering.menucart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.FrameLayout
import com.library.zomato.ordering.databinding.CartButtonBinding
import com.zomato.ui.atomiclib.data.button.ButtonData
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

    /** When the button's glow began, in epoch milliseconds (0: it is not glowing); a tap within the glow is tracked once. */
    var clickedTime: Long = 0L

    /** The view that a press scales (the checkout button's background). */
    val animData: View
        get() = binding.checkoutButtonBg

    /** The button's own server data (its text and action), when it has one. */
    var buttonData: ButtonData? = null

    /** Who hears a press of the button. */
    var onClickListener: NewCartButtonClickListener? = null

    /** Presses go to [listener] (through the cart's shared click listener). */
    fun setCartButtonClickListener(listener: NewCartButtonClickListener) {
        onClickListener = listener
        setOnClickListener(CartClickListener(0, this, listener))
    }

    /** Shows the button's loader (tinted [color], when given) over it, or hides it. */
    fun updateLoader(color: Int?, show: Boolean) {
        color?.let { binding.zprogressview.indeterminateTintList = android.content.res.ColorStateList.valueOf(it) }
        binding.zprogressview.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** While part of the cart is being refreshed, the payment row shimmers. */
    fun setPartialLoading(loading: Boolean) {
        binding.shimmerCartPayment.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** A press that got past the loader: the listener places the order or takes its next step. */
    fun buttonOnClick(buttonData: ButtonData?, cartButtonData: CartButtonData?, listener: NewCartButtonClickListener?) {
        listener?.onClicked()
    }

    /** The button's data: the tip it shows over the checkout button, the step a press takes before the order is placed (none: place it), and its checkout texts. */
    class CartButtonData(
        val messageText: String? = null,
        val nextActionType: NextActionType? = null,
        val cartButtonCheckoutData: CartButtonCheckoutData? = null,
    )

    /** The checkout side of the button: its place-order text. */
    class CartButtonCheckoutData(val placeOrderText: String? = null)

    interface NewCartButtonClickListener {
        fun onClicked()
    }
}

/** The button's loader, which shows while the order is being placed; presses wait for it. */
val CartButtonBinding.animView: View
    get() = zprogressview
