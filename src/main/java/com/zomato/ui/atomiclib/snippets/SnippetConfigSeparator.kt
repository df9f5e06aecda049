package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A separator drawn above or below a snippet. */
data class SnippetConfigSeparator(
    @SerializedName("separator_type") @Expose var snippetConfigSeparatorType: SnippetConfigSeparatorType? = null,
    @SerializedName("color") @Expose var colorData: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
) : Serializable
