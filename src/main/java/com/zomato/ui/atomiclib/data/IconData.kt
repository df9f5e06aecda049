package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** An icon of the app's icon font: [code] is its glyph ("e821"), drawn in [color] at [size]. */
open class IconData(
    code: String? = null,
    color: ColorData? = null,
    size: Int? = null,
    bgColor: ColorData? = null,
    clickAction: ActionItemData? = null,
    colorData: ColorData? = null,
    border: Border? = null,
) : BaseTrackingData(), Serializable {

    @SerializedName("code")
    @Expose
    var code: String? = code

    @SerializedName("color")
    @Expose
    var color: ColorData? = color ?: colorData

    @SerializedName("size")
    @Expose
    var size: Int? = size

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = bgColor

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = clickAction

    @SerializedName("border")
    @Expose
    var border: Border? = border

    override fun equals(other: Any?): Boolean = other is IconData && code == other.code && color == other.color &&
        size == other.size && bgColor == other.bgColor

    override fun hashCode(): Int = listOf(code, color, size, bgColor).hashCode()

    @SerializedName("disable_click_tracking")
    @Expose
    var isClickTrackingDisabled: Boolean? = null

    /** True when taps on this icon must not be tracked. */
    override fun disableClickTracking(): Boolean = isClickTrackingDisabled == true

    /** The glyph code under the name some callers read. */
    val _code: String?
        get() = code
}
