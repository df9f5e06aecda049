package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A border drawn around an image or icon: stroke [width] and corner [radius] in dp, stroke [colors] (first used). */
open class Border(
    width: Float? = null,
    radius: Float? = null,
    colors: List<ColorData>? = null,
    strokeColors: List<ColorData>? = null,
) : Serializable {

    @SerializedName("width")
    @Expose
    var width: Float? = width

    @SerializedName("radius")
    @Expose
    var radius: Float? = radius

    @SerializedName("colors")
    @Expose
    var colors: List<ColorData>? = colors ?: strokeColors

    /** How the border is stroked, as the server sends it. */
    @SerializedName("config")
    @Expose
    var config: Config? = null

    class Config : Serializable

    /** The kind of stroke, with its own settings ([DashedBorderData] for a dashed one). */
    @SerializedName("type")
    @Expose
    var type: Type? = null

    class Type(val borderData: Serializable? = null) : Serializable
}
