/*
 * Routes one lifecycle event to the cart activity, based on the type chosen at construction. Type
 * 0 toggles the shimmer, 1 shows or hides the full-page cart shimmer from a bus event, 2 re-binds
 * the first ImageTextType79Data item, and any other type writes restaurant metadata into the
 * header. Each branch casts eventData to the type it expects, so each observer must only watch a
 * stream carrying that type.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.commons.events.BusEvent
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ImageTextType79Data
import com.zomato.ui.lib.utils.rv.viewrenderer.BooleanPayloadData

class ResMenuCartObserver(
    private val activity: ResMenuCartActivity,
    private val type: Int
) : LifecycleObserver {
    override fun onChanged(eventData: Any?) {
        when(type) {
            0 -> activity.updateShimmerVisibility(eventData as Boolean)
            1 -> {
                val event = eventData as BusEvent
                // Any payload other than exactly true hides the shimmer, including null or a
                // non-boolean value.
                if ((event.payload as? Boolean) == true) {
                    activity.binding?.fullPageCartShimmer?.root?.visibility = View.VISIBLE
                } else {
                    activity.binding?.fullPageCartShimmer?.root?.visibility = View.GONE
                }
            }
            2 -> {
                val ignoreSnapAndScrollData = eventData as Boolean
                // This falls back to -1 when there is no adapter or no matching item, and in that
                // case nothing is notified.
                val updateIndex = activity.adapter?.items?.indexOfFirst { it is ImageTextType79Data } ?: -1
                if (updateIndex != -1) {
                    activity.adapter?.notifyItemChanged(updateIndex, BooleanPayloadData(ignoreSnapAndScrollData))
                }
            }
            else -> {
                // Null metadata leaves the stored metadata, title and subtitle as they were.
                val metaData = eventData as RestaurantMetaData?
                if (metaData != null) {
                    activity.restaurantMeta = metaData
                    activity.binding?.titleText?.text = metaData.name ?: ""
                    activity.binding?.subtitleText?.apply {
                        text = metaData.headerSubtitle ?: ""
                    }
                }
            }
        }
    }
}
