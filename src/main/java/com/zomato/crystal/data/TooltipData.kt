package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tooltip of the tracking page's header: its text. */
class TooltipData(
    @SerializedName("title") @Expose val title: TextData? = null,
) : Serializable
