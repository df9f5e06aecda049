/*
 * Gson row model for an event: the event object becomes an EventItemData, whose click_action is
 * the tap action. Either level may be null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An event row of the restaurant page; a tap opens its deeplink. */
class RestaurantEventItemRendererData(
    @SerializedName("event") @Expose val restaurantEventItemData: EventItemData? = null
) : UniversalRvData, Serializable {

    /**
     * Holds only the tap action, which is null when click_action is absent.
     */
    class EventItemData(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable
}
