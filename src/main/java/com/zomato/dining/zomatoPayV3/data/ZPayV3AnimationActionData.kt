package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The pay button's animated action: the params it posts back when the cart is fetched again. */
class ZPayV3AnimationActionData(
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null
) : Serializable
