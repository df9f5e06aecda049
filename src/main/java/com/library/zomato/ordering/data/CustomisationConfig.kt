package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The menu's settings for its customisation page: the image shown while an item's own image loads. */
data class CustomisationConfig(
    @SerializedName("placeholder_image") @Expose val placeholderImage: ImageData? = null,
    @SerializedName("should_increase_sheet_height") @Expose val shouldIncreaseSheetHeight: Boolean? = null,
) : Serializable
