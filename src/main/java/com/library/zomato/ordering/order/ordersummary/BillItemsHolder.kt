package com.library.zomato.ordering.order.ordersummary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

/** The bill section of the order summary list; its rows' taps go to [clickHandler]. */
class BillItemsHolder(itemView: View, val clickHandler: ClickHandler?) : RecyclerView.ViewHolder(itemView) {

    /** A bill row's listener: its taps go to [holder]'s click handler. */
    class BillInfoListenerImpl(val holder: BillItemsHolder) : OrderSummaryScreen.BillItemListener {
        override fun onBillItemClicked(billItemType: String?) {
            holder.clickHandler?.onClick(holder.itemView)
        }

        override fun onRightButtonClicked(billItemType: String?) {
            holder.clickHandler?.onClick(holder.itemView)
        }
    }
}
