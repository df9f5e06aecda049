package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** The saved address the server predicts for the pin, and the location to move the pin to. */
class PredictedAddressResponse(
    @SerializedName("address") val address: UserAddress? = null,
    @SerializedName("predicted_location") val predictedLocation: ZomatoLocation? = null
) : Serializable
