package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** How a server-driven image fits its view. */
enum class ScaleType {
    @SerializedName("fit_xy") FIT_XY,
    @SerializedName("center") CENTER,
    @SerializedName("center_crop") CENTER_CROP,
}
