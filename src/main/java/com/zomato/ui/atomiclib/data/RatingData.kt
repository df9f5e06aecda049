package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A star rating: [value] (0..5), the text beside the stars ([tagText]) and under them ([subtitle]), the fill colour
 * ([tagColorData]) and other star colours, and a size type ([tagSize], one of RATING_DIMEN_TYPES).
 */
open class RatingData(
    @SerializedName("value") @Expose var value: Double? = null,
    @SerializedName("tag_text") @Expose var tagText: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("tag_color") @Expose var tagColorData: ColorData? = null,
    @SerializedName("size") @Expose var tagSize: String? = null,
    @SerializedName("star_color") @Expose var starColor: ColorData? = null,
    @SerializedName("default_color") @Expose var defaultColor: ColorData? = null,
    @SerializedName("star_unfilled_color") @Expose var starUnfilledColor: ColorData? = null,
    @SerializedName("should_underline") @Expose var shouldUnderline: Boolean? = null,
) : Serializable
