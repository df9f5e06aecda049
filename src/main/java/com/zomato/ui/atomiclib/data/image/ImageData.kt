package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import java.io.Serializable

/** A server-driven image: its [url], size hints ([width], [height], [aspectRatio]) and what tapping it does. */
open class ImageData(
    url: String? = null,
    width: Int? = null,
    height: Int? = null,
    aspectRatio: Float? = null,
    type: String? = null,
    bgColor: ColorData? = null,
    clickAction: ActionItemData? = null,
    animationData: AnimationData? = null,
    filter: ImageFilter? = null,
    border: Border? = null,
    placeHolderColor: ColorData? = null,
) : Serializable, TrackingData2 {

    @SerializedName("tracking_data")
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("url")
    @Expose
    var url: String? = url

    @SerializedName("width")
    @Expose
    var width: Int? = width

    @SerializedName("height")
    @Expose
    var height: Int? = height

    @SerializedName("aspect_ratio")
    @Expose
    var aspectRatio: Float? = aspectRatio

    @SerializedName("type")
    @Expose
    var type: String? = type

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = bgColor

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = clickAction

    @SerializedName("animation")
    @Expose
    var animationData: AnimationData? = animationData

    @SerializedName("filter")
    @Expose
    var filter: ImageFilter? = filter

    @SerializedName("border")
    @Expose
    var border: Border? = border

    @SerializedName("placeholder_color")
    @Expose
    var placeHolderColor: ColorData? = placeHolderColor

    /**
     * The positional form with the defaults mask and marker behind (as the menu's previous-order rows call it): the
     * url and the aspect ratio (third) are given, the other 26 stay at their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        url: String?, a1: Any?, aspectRatio: Float?,
        a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?, a15: Any?,
        a16: Any?, a17: Any?, a18: Any?, a19: Any?, a20: Any?, a21: Any?, a22: Any?, a23: Any?, a24: Any?, a25: Any?, a26: Any?, a27: Any?,
        mask: Int, marker: Any?,
    ) : this(url = url, aspectRatio = aspectRatio)

    /** The full positional form (as the choose-one strips call it): url, height (4th), width (5th) and filter (18th). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        url: String?, a1: Any?, a2: Any?, height: Int?, width: Int?,
        a5: Any?, a6: Any?, a7: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?, a15: Any?, a16: Any?,
        filter: ImageFilter?, a18: Any?, a19: Any?, a20: Any?, a21: Any?, a22: Any?, a23: Any?, a24: Any?, a25: Any?, a26: Any?, a27: Any?,
    ) : this(url = url, width = width, height = height, filter = filter)

    @SerializedName("cross_fade_config")
    @Expose
    var crossFadeConfig: CrossFadeConfig? = null

    /** How the image fits its view; null for the view's own default. */
    @SerializedName("scale_type")
    @Expose
    var scaleType: ScaleType? = null

    /** An icon drawn over the image (on a gradient). */
    @SerializedName("overlay_icon")
    @Expose
    var overlayIcon: IconData? = null

    /** A text strip over the image's bottom edge. */
    @SerializedName("overlay_text")
    @Expose
    var overlayText: TextData? = null

    /** Picks the size the image is requested at; null loads it at its own size. */
    @Transient
    @JvmField
    var imageDimensionInterface: ImageDimensionInterface? = null

    fun setImageDimensionInterface(dimensionInterface: ImageDimensionInterface?) {
        imageDimensionInterface = dimensionInterface
    }

    override fun equals(other: Any?): Boolean = other is ImageData && url == other.url && width == other.width &&
        height == other.height && aspectRatio == other.aspectRatio && type == other.type

    override fun hashCode(): Int = listOf(url, width, height, aspectRatio, type).hashCode()
}
