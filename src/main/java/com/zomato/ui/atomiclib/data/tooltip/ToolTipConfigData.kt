package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a tooltip is shown: animated in or not. */
open class ToolTipConfigData(
    @SerializedName("is_animation_required")
    @Expose
    var isAnimationRequired: Boolean? = null,
) : Serializable
