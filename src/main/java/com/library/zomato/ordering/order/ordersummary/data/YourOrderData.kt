package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The "your order" row of the order summary (row type 4): the order and whether it is a favourite. */
class YourOrderData(
    val orderId: String? = null,
    var isFavorite: Boolean = false
) : CustomRecyclerViewData() {
    init {
        type = TYPE
    }

    companion object {
        const val TYPE = 4
    }
}
