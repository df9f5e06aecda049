package com.library.zomato.ordering.orderscheduling

/** A day's page of the order-scheduling sheet: its tab [title], its time [slots], and whether it is the day picked. */
data class OrderSchedulingPagePayload(
    val title: String? = null,
    val slots: List<String> = emptyList(),
    val isSelected: Boolean = false
)
