package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.utils.TooltipSnippet

/**
 * The listener of a tooltip shown from the page's companion ([ResMenuCartActivity.showTooltip2]):
 * it carries the tooltip's data; the tooltip's own defaults handle its taps.
 */
class TooltipCustomDataHandler(val tooltipData: ZTooltipDataContainer) : TooltipSnippet.TooltipListener
