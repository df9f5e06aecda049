package com.library.zomato.ordering.order.ordersummary

/** A view of the order summary that knows the row holder it belongs to. */
interface OrderSummaryHolderHost {
    val holder: Any?
}
