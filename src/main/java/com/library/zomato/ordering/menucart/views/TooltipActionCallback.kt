/*
 * Shows a tooltip on the fragment only when data is present and the host activity is still valid;
 * otherwise the tooltip is dropped.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.utils.Utils

internal class TooltipActionCallback(
    private val fragment: BaseCartFragment
) : (TooltipActionData?) -> Unit {

    override fun invoke(data: TooltipActionData?) {
        data?.takeIf { !Utils.isActivityInvalid(fragment.getHostActivity()) }?.let {
            fragment.showTooltip(it)
        }
    }
}
