package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bar at the bottom of the dining restaurant page: each of its buttons runs its click action. */
class BottomContainer(
    @SerializedName("button1") @Expose val button1: ButtonData? = null,
    @SerializedName("button2") @Expose val button2: ButtonData? = null,
) : Serializable
