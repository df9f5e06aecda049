package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The kind of a separator line ([type] "line" or a dashed kind) with its colours; as a list row, the line itself. */
data class SnippetConfigSeparatorType(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("color") @Expose var colorData: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
) : UniversalRvData, Serializable
