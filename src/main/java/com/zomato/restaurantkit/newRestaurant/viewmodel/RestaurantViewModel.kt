package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant row; a tap hands its click data to the [Interaction]. */
class RestaurantViewModel(private val clickAction: ActionItemData? = null) {

    interface Interaction {
        fun handleClick(clickAction: ActionItemData?)
    }

    fun getClickData(): ActionItemData? = clickAction
}
