package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet

/** The past-order summary screen's parts that other screens' rows talk to. */
interface OrderSummaryScreen {

    /** Told of a tap on a bill row, by the row's bill item type. */
    interface BillItemListener : BillInfoSnippet.Listener {
        fun onBillItemClicked(billItemType: String?)
    }
}
