package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the tracking page's mast head carousel behaves: it collapses the header [animationTriggerDelay] seconds in. */
class MastHeadCarouselConfig(
    @SerializedName("animation_trigger_delay") val animationTriggerDelay: Number? = null,
) : Serializable
