package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderPromo

/** A promo row of the order ([orderPromo]): a tap applies it ([handleClick]), its button refreshes it. */
class OrderPromoVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoClicked(promo: OrderPromo)

        fun onPromoRefreshClicked(promo: OrderPromo)
    }

    var orderPromo: OrderPromo? = null

    /** The promo the row shows, as the row's taps are tracked. */
    val currentData: OrderPromo?
        get() = orderPromo

    fun handleClick() {
        orderPromo?.let { listener?.onPromoClicked(it) }
    }

    fun onPromoTapped() = handleClick()

    fun refreshPromo() {
        orderPromo?.let { listener?.onPromoRefreshClicked(it) }
    }

    fun refresh() = refreshPromo()
}
