package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's header rows over the list (the delivery location, the order's schedule), bound from the cart page's header views. */
class CartHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView)
