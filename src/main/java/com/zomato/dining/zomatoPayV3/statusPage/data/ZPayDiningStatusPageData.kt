package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dine-in payment status page as the server sends it: the payment's status. */
class ZPayDiningStatusPageData(
    @SerializedName("status")
    @Expose
    val status: String? = null
) : Serializable
