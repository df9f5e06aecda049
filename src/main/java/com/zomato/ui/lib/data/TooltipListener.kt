package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** Hears a tooltip action of a snippet. */
interface TooltipListener {

    /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
    object DefaultImpls {
        @JvmStatic
        fun onTooltipAction(tooltipData: TooltipActionData) {
        }
    }
}
