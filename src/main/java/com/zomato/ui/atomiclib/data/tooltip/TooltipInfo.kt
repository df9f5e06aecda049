package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip a search bar shows over its field: its text. */
data class TooltipInfo(
    @SerializedName("title") @Expose var title: TextData? = null,
) : Serializable
