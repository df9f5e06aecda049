package com.zomato.android.zcommons.aerobar

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.orderkit.OrderKitCartEvent
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener2
import com.zomato.android.zcommons.init.CommonsClickHandler
import com.zomato.android.zcommons.init.CommonsInit

/**
 * The aerobar on a screen: its item's title and subtitle and, while the item's cart holds dishes,
 * the cart with their count. Collapsed, only the title shows.
 */
class AeroBarViewHolder(val itemView: View) : AeroBarViewListener, AeroBarCartCallbacks {

    private val title: TextView = itemView.findViewById(R.id.aerobar_title)
    private val subtitle: TextView = itemView.findViewById(R.id.aerobar_subtitle)
    private val cart: TextView = itemView.findViewById(R.id.aerobar_cart)

    var data: AeroBarData? = null
        private set

    fun bind(data: AeroBarData) {
        this.data = data
        title.text = data.titleTextData?.text ?: data.title
        subtitle.text = data.subtitleTextData?.text ?: data.subtitle
        resetCart()
        itemView.visibility = View.VISIBLE
        // A tap on the bar's body goes to the app's click handler and is tracked.
        itemView.setOnClickListener(CartClickListener2(11, data, CommonsInit.communicator as? CommonsClickHandler))
    }

    override fun setExpanded(isExpanded: Boolean) {
        subtitle.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    override fun hide() {
        itemView.visibility = View.GONE
    }

    override fun isCartVisible(): Boolean = cart.visibility == View.VISIBLE

    override fun resetCart() {
        val count = data?.numberOfItems ?: 0
        cart.text = itemView.resources.getString(R.string.aerobar_cart_items, count)
        cart.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun setCartExpanded(isExpanded: Boolean) = if (isExpanded) resetCart() else hideCart()

    /** An expired cart is no longer offered; otherwise the cart shows its item's count again. */
    override fun updateCartState(
        lineCart: Boolean,
        hasCartExpired: Boolean,
        cartId: Long?,
        showIncrementAnimation: Boolean,
        isClearCartCtaVisible: Boolean?,
    ) = if (hasCartExpired) hideCart() else resetCart()

    override fun hideCart() {
        cart.visibility = View.GONE
    }

    /** The event carries no fields: the cart is drawn again from its item. */
    override fun handleCartEvent(id: Int, postAbandonCartEvent: OrderKitCartEvent.Data) = resetCart()
}
