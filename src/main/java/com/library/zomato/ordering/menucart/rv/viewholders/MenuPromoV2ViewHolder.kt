package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderPromo

/** A promo row of the menu (version 2, [promoData]); [listener] hears a tap on it. */
class MenuPromoV2ViewHolder(itemView: View, val listener: MenuPromoViewHolder.Listener?) : RecyclerView.ViewHolder(itemView) {
    var promoData: OrderPromo? = null
}
