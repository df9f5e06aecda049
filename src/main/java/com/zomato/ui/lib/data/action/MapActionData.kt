package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens a map at [latitude], [longitude]; with a source ([srcLatitude], [srcLongitude]) it opens driving directions from there. */
class MapActionData(
    @SerializedName("latitude") @Expose val latitude: Double = 0.0,
    @SerializedName("longitude") @Expose val longitude: Double = 0.0,
    @SerializedName("src_latitude") @Expose val srcLatitude: Double? = null,
    @SerializedName("src_longitude") @Expose val srcLongitude: Double? = null,
) : ActionData
