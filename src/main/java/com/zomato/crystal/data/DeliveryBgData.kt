package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The background the tracking page draws behind its header while the order is on its way. */
class DeliveryBgData(
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
