package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A collapsible section of the cart: its label ([text]) reads as the expanded or collapsed label
 * ([refreshLabel]); [listener] hears each toggle.
 */
class CartCollapsibleViewHolder(
    itemView: View,
    val listener: Listener?,
    private val expandedLabel: String,
    private val collapsedLabel: String
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onToggled(text: String?)
    }

    var isExpanded = false

    /** The label the section shows; [CartCollapsibleConstants.TOKEN] while it has none of its own. */
    var text: String? = CartCollapsibleConstants.TOKEN

    fun refreshLabel() {
        text = if (isExpanded) expandedLabel else collapsedLabel
        (itemView as? TextView)?.text = text
    }
}
