package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Closes a dialog or sheet by itself after [timeInSeconds] (0 or none = stays open). */
open class AutoDismissData(
    @SerializedName("time")
    @Expose
    var timeInSeconds: Int? = null,
) : Serializable
