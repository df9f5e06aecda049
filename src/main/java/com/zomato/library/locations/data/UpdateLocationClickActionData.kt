package com.zomato.library.locations.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionData

/** Sets the app's location to [zomatoLocation], else to [address]. */
class UpdateLocationClickActionData(
    @SerializedName("location") @Expose val zomatoLocation: ZomatoLocation? = null,
    @SerializedName("address") @Expose val address: UserAddress? = null,
) : ActionData
