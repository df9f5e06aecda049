package com.application.zomato.newRestaurant.view

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip

/**
 * Holds the tooltip the restaurant page shows now, so that scrolling the header away can dismiss
 * it; [tooltip] is the same tooltip.
 */
class TooltipHelper {
    var currentTooltip: NitroTooltip? = null

    val tooltip: NitroTooltip?
        get() = currentTooltip
}
