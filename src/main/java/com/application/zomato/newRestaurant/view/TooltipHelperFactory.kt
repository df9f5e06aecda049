/*
 * Factory function object that builds a new NitroTooltipHelper on every call.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper

object TooltipHelperFactory : () -> NitroTooltipHelper {
    override fun invoke(): NitroTooltipHelper {
        return NitroTooltipHelper()
    }
}
