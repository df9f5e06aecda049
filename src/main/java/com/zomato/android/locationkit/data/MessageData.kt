package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A message the location screens show: a title, a body and an optional image. */
class MessageData(
    @SerializedName("title") var title: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("type") var type: String? = null
) : Serializable
