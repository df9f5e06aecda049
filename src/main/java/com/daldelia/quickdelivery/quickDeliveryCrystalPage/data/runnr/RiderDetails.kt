package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.runnr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The delivery partner of an order. */
data class RiderDetails(
    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("phone")
    @Expose
    val phone: String? = null,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null
) : Serializable
