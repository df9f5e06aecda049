/*
 * Gson-mapped tooltip layout: title, subtitle and image come through the constructor, while the
 * right icon and click action are body properties, and background, direction, anchor and spacing
 * come from BaseTooltipData.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** Tooltip layout 2: an image, a title and subtitle, and an icon on the right. */
open class TooltipDataType2(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
) : BaseTooltipData() {

    /**
     * The constructor does not take this, so it stays null until deserialization or a caller sets
     * it.
     */
    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null

    /**
     * Read from the "click_action" key, not a key matching the property name.
     */
    @SerializedName("click_action")
    @Expose
    var actionItemData: ActionItemData? = null
}
