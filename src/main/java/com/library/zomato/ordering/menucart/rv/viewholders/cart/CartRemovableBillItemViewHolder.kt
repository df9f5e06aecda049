package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.PopupObject

/** A bill line of the cart that can be removed after a popup; [listener] is told to show the line's popup. */
class CartRemovableBillItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onBillItemPopupClicked(popupObject: PopupObject, billItemType: String?)

        /** The line's remove tap: its popup shows, when the line has one. */
        fun onPopupRequested(popupObject: PopupObject?, billItemType: String?) {
            popupObject?.let { onBillItemPopupClicked(it, billItemType) }
        }
    }

    /** The same listener, under the name the remove tap reads. */
    val interaction: Listener
        get() = listener
}
