package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What an action-bar button of the restaurant page does when tapped. */
open class UserActionButtonData(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : Serializable
