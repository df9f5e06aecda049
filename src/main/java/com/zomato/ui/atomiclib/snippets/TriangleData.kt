package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A pointer triangle (ZTriangle) as the server sends it: its colour. */
data class TriangleData(
    @SerializedName("color") @Expose var color: ColorData? = null,
) : Serializable
