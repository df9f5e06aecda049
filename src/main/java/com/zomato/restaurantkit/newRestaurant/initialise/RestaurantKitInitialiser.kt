package com.zomato.restaurantkit.newRestaurant.initialise

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant kit's hook into the app: the app sets [interactionHelper] at start. */
object RestaurantKitInitialiser {
    lateinit var interactionHelper: InteractionHelper

    interface InteractionHelper {
        fun resolveActionItem(activity: Activity, actionItemData: ActionItemData?, extra: Any?)
    }
}
