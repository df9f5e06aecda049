package com.library.zomato.ordering.fab

import java.io.Serializable

/** The menu's floating button itself: its text, whether it shows, and how often its tour may show. */
data class MenuFabButtonData(
    val text: String? = null,
    val isVisible: Boolean = true,
    val tooltipConfig: TooltipConfig? = null
) : Serializable {
    /** The tour shows at most once every [tooltipTtlInDays] days (never when 0 or absent). */
    data class TooltipConfig(val tooltipTtlInDays: Long? = null) : Serializable
}
