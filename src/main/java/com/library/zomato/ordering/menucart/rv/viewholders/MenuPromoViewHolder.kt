package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderPromo

/** A promo row of the menu ([promoData]); [listener] hears a tap on it. */
class MenuPromoViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onPromoClicked(promo: OrderPromo)
    }

    var promoData: OrderPromo? = null
}
