package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action data of the restaurant page's "more" button: the action buttons its sheet lists (bookmark, share ...). */
class OpenNavigationActionSheetData(
    @SerializedName("actions") @Expose val actions: List<UserActionButton?>? = null
) : ActionData, Serializable
