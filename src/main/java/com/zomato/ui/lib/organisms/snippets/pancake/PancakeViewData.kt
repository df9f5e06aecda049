package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's pancake stack: a title, the discs' colours and how many discs show at most. */
class PancakeViewData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("max_limit") @Expose val maxLimit: Int? = null,
    @SerializedName("items") @Expose val items: List<Item>? = null,
) : Serializable {
    class Item(@SerializedName("bg_color") @Expose val bgColor: ColorData? = null) : Serializable
}
