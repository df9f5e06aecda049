package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A toast section of the write-review page, shown on its own background colour. */
class ReviewToastSectionItemData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
) : Serializable
