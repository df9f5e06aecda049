package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** How a toggle button looks in one of its two states: the icon it shows. */
data class State(
    @SerializedName("icon") @Expose var icon: IconData? = null,
) : Serializable
