package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filter an image is drawn with: its [type] ("grayscale" draws it without colour) and the filter's [value], for a type that takes one. */
data class ImageFilter(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("value") @Expose val value: Float? = null,
) : Serializable
