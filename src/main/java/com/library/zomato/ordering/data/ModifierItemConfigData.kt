package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** How one option of a customisation group is dressed: the tags it shows and its gradient. */
class ModifierItemConfigData(
    @SerializedName("visible_tags") @Expose val visibleTags: List<TagData>? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
) : Serializable
