package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderPromo

/** A promo of the menu drawn as a ticket ([ticketData]); [listener] hears a tap on it. */
class PromoTicketVH(itemView: View, val listener: MenuPromoViewHolder.Listener?) : RecyclerView.ViewHolder(itemView) {
    var ticketData: OrderPromo? = null
}
