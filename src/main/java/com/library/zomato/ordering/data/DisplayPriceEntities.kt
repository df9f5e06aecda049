package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How a price is shown: a [prefixText] before it (e.g. "from") and a [subtitle1Data] line under the item. */
class DisplayPriceEntities(
    @SerializedName("prefix_text") @Expose val prefixText: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
) : Serializable
