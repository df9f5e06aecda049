/*
 * Shows a cart row with a title and subtitle from CartOrderItemsData. Taps on the whole row go to
 * CartClickListener, given the bound data and this holder. The stored CartOrderItemsClickListener
 * offers the expand toggle for that path.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class CartOrderItemsViewHolder(
    itemView: View,
    cartOrderItemsClickListener: CartOrderItemsClickListener
) : RecyclerView.ViewHolder(itemView) {

    val listener: CartOrderItemsClickListener = cartOrderItemsClickListener
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.iconfont)

    fun bind(data: CartOrderItemsData) {
        title.setText(data.title)
        subtitle.setText(data.subtitle)
        // Set on every bind so a recycled holder always carries the current data.
        itemView.setOnClickListener(CartClickListener(2, data, this))
    }

    interface CartOrderItemsClickListener {
        fun onExpandToggled(expanded: Boolean)
    }
}
