package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The kind of a separator line ([type] "line" or a dashed kind) with its colours. */
data class SnippetConfigSeparatorType(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("color") @Expose var colorData: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
) : Serializable
