package com.library.zomato.ordering.menucart.repo

/** Where order status polling was started from: its name goes into the order funnel and flow-state events. */
enum class PollingSource {
    V2_SUCCESS,
    V2_PENDING_NOT_NULL,
    V2_PENDING_NULL,
}
