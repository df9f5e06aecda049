package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The rider's 3D asset archive for the tracking map: its id (the saved file's name) and where to fetch it. */
class RiderAssetData(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String
) : Serializable
