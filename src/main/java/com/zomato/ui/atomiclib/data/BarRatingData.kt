package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A rating shown as a bar of stars in a box: the box's fill and border colours, inner and outer. */
open class BarRatingData : RatingData() {
    @SerializedName("should_show_rating_text") @Expose var shouldShowRatingText: Boolean? = null
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null
    @SerializedName("container_bg_color") @Expose var containerBackgroundColor: ColorData? = null
    @SerializedName("container_border_color") @Expose var containerBorderColor: ColorData? = null
    @SerializedName("outer_container_bg_color") @Expose var outerContainerBackgroundColor: ColorData? = null
    @SerializedName("outer_container_border_color") @Expose var outerContainerBorderColor: ColorData? = null
}
