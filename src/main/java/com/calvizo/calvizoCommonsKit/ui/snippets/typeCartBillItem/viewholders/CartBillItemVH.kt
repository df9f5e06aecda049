package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData

/** A bill line of the cart; a tap on its info icon goes to [interaction] with the icon as anchor. */
class CartBillItemVH(itemView: View, val interaction: CartBillItemInteraction?) : RecyclerView.ViewHolder(itemView) {

    interface CartBillItemInteraction {
        fun onTooltipIconClick(data: CartBillItemData, anchor: View)
    }
}
