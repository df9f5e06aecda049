/*
 * Picks between two string resources by a flag read once, when the object is first used; a null or
 * false flag selects disabledResId.
 */
package com.library.zomato.ordering.menucart.utils

import com.zomato.commons.helpers.ResourceUtils

object FlaggedStringResolver {

    val flagEnabled: Boolean? = androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.isFlagEnabled()

    @JvmStatic
    fun getFlaggedString(enabledResId: Int, disabledResId: Int): String =
        when (flagEnabled) {
            true -> ResourceUtils.getString(enabledResId)
            else -> ResourceUtils.getString(disabledResId)
        }
}
