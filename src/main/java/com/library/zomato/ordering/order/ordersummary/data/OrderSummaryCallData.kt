package com.library.zomato.ordering.order.ordersummary.data

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The order summary's call row (call the restaurant or the rider): the numbers to call, and whether the call goes masked. */
class OrderSummaryCallData(
    val title: String? = null,
    val phoneNumbers: ArrayList<String> = ArrayList(),
    val isCallMaskingEnabled: Boolean = false
) : CustomRecyclerViewData()
