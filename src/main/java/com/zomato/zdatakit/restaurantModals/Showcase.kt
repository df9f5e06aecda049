package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A showcase page the server points to; [url] is the page that opens. */
class Showcase(
    @SerializedName("url") @Expose var url: String? = null,
) : Serializable
