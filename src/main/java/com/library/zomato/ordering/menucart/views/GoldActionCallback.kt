/*
 * Passes a gold action together with its tracking data straight to the fragment's gold action
 * handler.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData

internal class GoldActionCallback(
    private val fragment: BaseCartFragment
) : (GoldActionWithTrackingData) -> Unit {

    override fun invoke(action: GoldActionWithTrackingData) {
        fragment.handleGoldAction(action)
    }
}
