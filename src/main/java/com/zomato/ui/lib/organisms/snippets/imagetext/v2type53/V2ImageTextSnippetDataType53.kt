package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 image-text snippet type 53: a title on a gradient ([gradientColorData]) or on [bgColor]. */
class V2ImageTextSnippetDataType53(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
) : UniversalRvData, Serializable
