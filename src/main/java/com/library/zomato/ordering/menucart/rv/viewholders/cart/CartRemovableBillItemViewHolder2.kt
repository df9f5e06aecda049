/*
 * Binds one removable bill row in the cart list: the constructor looks up the title, action, dash
 * and price views once, and bind copies a CartRemovableBillItemData into them each time the row is
 * reused. A click on the action view goes to an ActionClickListener2 built with this holder and
 * the bound data, and the RemoveListener interface gives the holder's owner a way to receive the
 * item to remove.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.zomato.ui.atomiclib.atom.ZTextView

class CartRemovableBillItemViewHolder2(
    itemView: View,
    cartRemovableBillItemRemoveListener: RemoveListener
) : RecyclerView.ViewHolder(itemView) {
    val actionView: ZTextView
    val dashView: View
    val priceView: ZTextView
    val removeListener: RemoveListener
    val titleView: ZTextView

    init {
        this.removeListener = cartRemovableBillItemRemoveListener
        titleView = itemView.findViewById(R.id.title) as ZTextView
        actionView = itemView.findViewById(R.id.action) as ZTextView
        dashView = itemView.findViewById(R.id.dashView)
        priceView = itemView.findViewById(R.id.price) as ZTextView
    }

    /**
     * Every view and the row background are set on each call, so a recycled row keeps nothing from
     * the item it showed before.
     */
    fun bind(cartRemovableBillItemWithPopupData: CartRemovableBillItemData) {
        val dashVisibility: Int
        val isShowDash = cartRemovableBillItemWithPopupData.showDash
        val dashView = dashView
        // A hidden dash takes no space.
        if (isShowDash) {
            dashVisibility = View.VISIBLE
        } else {
            dashVisibility = View.GONE
        }
        dashView.setVisibility(dashVisibility)
        val title = cartRemovableBillItemWithPopupData.title
        titleView.setText(title)
        titleView.setTextColor(cartRemovableBillItemWithPopupData.titleColor)
        titleView.setTextViewType(22)
        val cost = cartRemovableBillItemWithPopupData.cost
        priceView.setText(cost)
        priceView.setTextColor(cartRemovableBillItemWithPopupData.costColor)
        priceView.setTextViewType(22)
        val removeText = cartRemovableBillItemWithPopupData.removeText
        actionView.setText(removeText)
        // A new listener is attached on each bind so the click carries the data of the current
        // item, not of an earlier item this holder showed.
        actionView.setOnClickListener(ActionClickListener2(2, this, cartRemovableBillItemWithPopupData))
        itemView.setBackgroundColor(cartRemovableBillItemWithPopupData.bgColor)
    }

    interface RemoveListener {
        fun onRemoveBillItem(cartRemovableBillItemData: CartRemovableBillItemData)
    }
}
