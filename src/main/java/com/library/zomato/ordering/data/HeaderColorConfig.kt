package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The text colours of a section header: its title and its subtitle. */
class HeaderColorConfig(
    @SerializedName("title_text_color") @Expose val titleTextColor: ColorData? = null,
    @SerializedName("subtitle_text_color") @Expose val subtitleTextColor: ColorData? = null,
) : Serializable
