package com.zomato.dining.dining360.data

/** A hotspot of the restaurant's 360° view; [relation] ties it to a carousel item and the direction it is seen in. */
data class Dining360HotspotData(
    val relation: Relation? = null
) {
    /** The carousel item ([id]) a hotspot stands for, and the view's [pitch] and [yaw] that face it. */
    data class Relation(
        val id: String? = null,
        val pitch: Float? = null,
        val yaw: Float? = null
    )
}
