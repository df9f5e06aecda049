package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the photo picker to add photos of a restaurant. */
class RestaurantAddPhotoData(
    @SerializedName("res_id") @Expose val restaurantId: Int? = null,
    @SerializedName("res_name") @Expose val restaurantName: String? = null,
) : ActionData
