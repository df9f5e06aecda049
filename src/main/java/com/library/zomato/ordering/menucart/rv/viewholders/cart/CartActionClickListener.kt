package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData

/**
 * Click listener of the cart rows' action buttons; [kind] selects the row: 2 = a promo error's
 * button, which hands the button's text to the row's listener.
 */
class CartActionClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val viewHolder = target as PromoErrorViewHolder
                val data = payload as CartPromoErrorData
                viewHolder.listener?.onPromoErrorAction(data.buttonTitle?.text.orEmpty())
            }
        }
    }
}
