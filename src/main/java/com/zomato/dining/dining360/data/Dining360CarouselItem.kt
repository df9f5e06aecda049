package com.zomato.dining.dining360.data

/** An item of the 360° view's carousel ([title]); [isSelected] marks the one whose hotspot was tapped last. */
data class Dining360CarouselItem(
    val id: String? = null,
    val title: String? = null,
    var isSelected: Boolean = false
)
