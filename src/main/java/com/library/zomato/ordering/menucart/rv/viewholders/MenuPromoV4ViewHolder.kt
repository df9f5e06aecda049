package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.menucart.helpers.ClickCallback

/** The newer promo row of the menu ([data]); [listener] hears a tap on it, then [actionListener]. */
class MenuPromoV4ViewHolder(
    itemView: View,
    val listener: MenuPromoViewHolder.Listener?,
    val actionListener: ClickCallback?
) : RecyclerView.ViewHolder(itemView) {

    var data: OrderPromo? = null
}
