package com.zomato.ui.atomiclib.utils.rv.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many items share a row ([layoutSectionCount]); null or 0 means the item takes the whole row. */
class SpanLayoutConfig(
    @SerializedName("section_count") @Expose var layoutSectionCount: Int? = null,
) : Serializable
