package com.library.zomato.ordering.orderscheduling

/** The delivery slot picked in the schedule selector, kept for the rest of the ordering flow. */
object OrderSchedulingStore {
    @JvmStatic
    var schedulingData: String? = null
}
