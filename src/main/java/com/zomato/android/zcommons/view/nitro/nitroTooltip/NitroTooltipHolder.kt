package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/** Holds a shown tooltip's views; its close tap hides [containerView]. */
class NitroTooltipHolder(val containerView: View)
