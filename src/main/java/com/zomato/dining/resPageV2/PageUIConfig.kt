package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** How the whole page looks: its background colour. */
class PageUIConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
) : Serializable
