package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A tooltip bubble: title and subtitle on [bgColor], its pointer at [tooltipPosition] ("top" or
 * "bottom"), an optional dismiss icon, and a shimmer in [shimmerColor] that plays
 * [animationRepeatCount] times in all; [animationCurrentCount] counts the plays already shown.
 */
class NitroToolTipAlertData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("tooltip_position") @Expose val tooltipPosition: String? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Int? = null,
    @SerializedName("should_show_dismiss_icon") @Expose val shouldShowDismissIcon: Boolean? = null,
    @SerializedName("should_show_animation") @Expose val shouldShowAnimation: Boolean? = null,
    @SerializedName("animation_repeat_count") @Expose val animationRepeatCount: Int? = null,
    @SerializedName("shimmer_color") @Expose val shimmerColor: GradientColorData? = null,
    var animationCurrentCount: Int? = null,
) : UniversalRvData, Serializable
