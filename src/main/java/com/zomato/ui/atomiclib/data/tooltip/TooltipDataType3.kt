package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip with a title and two images at its bottom, each with its own action. */
class TooltipDataType3(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_image_1") @Expose val bottomImage1Data: ImageData? = null,
    @SerializedName("bottom_image_2") @Expose val bottomImage2Data: ImageData? = null,
) : Serializable
