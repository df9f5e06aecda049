package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tracking-page action that calls the backend: its form body, postback params and query params. */
class CrystalActionApiData(
    @SerializedName("post_body") val postBody: String? = null,
    @SerializedName("postback_params") val postbackParams: String? = null,
    @SerializedName("get_params") val getParams: String? = null
) : Serializable
