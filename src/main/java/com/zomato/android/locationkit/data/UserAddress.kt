package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An address saved in the user's address book. */
class UserAddress(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("display_text") var addressText: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("place") var place: ZomatoLocation.Place? = null,
    @SerializedName("actions") val actionsList: List<ButtonData>? = null
) : Serializable
