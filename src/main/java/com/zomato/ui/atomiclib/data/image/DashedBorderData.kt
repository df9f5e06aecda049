package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dashed border's dashes: each [dashWidth] long with [dashGap] between them, in dp. */
class DashedBorderData(
    @SerializedName("dash_gap") @Expose val dashGap: Float? = null,
    @SerializedName("dash_width") @Expose val dashWidth: Float? = null,
) : Serializable
