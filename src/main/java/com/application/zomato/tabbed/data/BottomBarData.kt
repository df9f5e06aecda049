package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The home screen's bottom bar: the image at its end, whose click action the home screen runs. */
class BottomBarData(
    @SerializedName("trailing_image")
    @Expose
    val trailingImage: ImageData? = null
) : Serializable
