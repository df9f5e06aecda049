package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How a customisation sheet shows an option that is out of stock: the line under it and its faded colour. */
class OutOfStockConfig(
    @SerializedName("item_subtitle")
    @Expose
    val itemSubtitle: TextData? = null,
    @SerializedName("inactive_color")
    @Expose
    val inActiveColor: ColorData? = null,
) : Serializable
