package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A font token: [weight] ("regular", "medium", "semibold", "bold", "extrabold") and [size] ("050" .. "900").
 * fontSize/baseSize are the names some callers give the same two values.
 */
class TextSizeData(
    weight: String? = null,
    size: String? = null,
    fontSize: String? = null,
    baseSize: String? = null,
) : Serializable {

    @SerializedName("weight")
    @Expose
    var weight: String? = weight ?: fontSize

    @SerializedName("size")
    @Expose
    var size: String? = size ?: baseSize

    override fun equals(other: Any?): Boolean = other is TextSizeData && weight == other.weight && size == other.size

    override fun hashCode(): Int = listOf(weight, size).hashCode()

    override fun toString(): String = "TextSizeData(weight=$weight, size=$size)"
}
