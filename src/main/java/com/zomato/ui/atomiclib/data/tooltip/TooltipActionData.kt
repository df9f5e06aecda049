package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Payload of a "tooltip" action: what the tooltip says, the view it points at ([viewId]), and when it shows and
 * goes away (seconds). text and iconLeft are other names that callers give [title] and [iconData].
 */
open class TooltipActionData(
    title: TextData? = null,
    subtitle: TextData? = null,
    image: ImageData? = null,
    bgColor: ColorData? = null,
    direction: String? = null,
    showAnchor: Boolean? = null,
    viewId: String? = null,
    delayInSec: Int? = null,
    iconData: IconData? = null,
    autoDismissAfter: Int? = null,
    text: TextData? = null,
    iconLeft: IconData? = null,
) : Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = title ?: text

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = subtitle

    @SerializedName("image")
    @Expose
    var image: ImageData? = image

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = bgColor

    @SerializedName("direction")
    @Expose
    var direction: String? = direction

    @SerializedName("show_anchor")
    @Expose
    var showAnchor: Boolean? = showAnchor

    @SerializedName("view_id")
    @Expose
    var viewId: String? = viewId

    @SerializedName("delay_in_sec")
    @Expose
    var delayInSec: Int? = delayInSec

    @SerializedName("icon")
    @Expose
    var iconData: IconData? = iconData ?: iconLeft

    @SerializedName("auto_dismiss_after")
    @Expose
    var autoDismissAfter: Int? = autoDismissAfter
}
