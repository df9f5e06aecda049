package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderPromo

/** A promo row of the menu (version 6, [promoData]): a tap goes to [promoListener], then to [actionListener]. */
class MenuPromoV6ViewHolder(
    itemView: View,
    val promoListener: MenuPromoViewHolder.Listener?,
    val actionListener: ActionListener?,
) : RecyclerView.ViewHolder(itemView) {

    interface ActionListener {
        fun onClick()
    }

    var promoData: OrderPromo? = null
}
