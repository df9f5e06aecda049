package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a list item is highlighted: the colour of its highlight and the side it sits on. */
class HighlightData(
    @SerializedName("alignment") val highlightAlignment: String? = null,
    @SerializedName("color") val highlightColor: ColorData? = null,
) : Serializable
