package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A small label (a "tag"): its text, fill and border colours, size token, an optional image and action. */
open class TagData(
    tagText: TextData? = null,
    tagColorData: ColorData? = null,
    borderColor: ColorData? = null,
    tagColor: String? = null,
    tagSize: String? = null,
    image: ImageData? = null,
    clickAction: ActionItemData? = null,
    imageData: ImageData? = null,
) : Serializable {

    @SerializedName("title")
    @Expose
    var tagText: TextData? = tagText

    @SerializedName("bg_color")
    @Expose
    var tagColorData: ColorData? = tagColorData

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = borderColor

    @SerializedName("tag_color")
    @Expose
    var tagColor: String? = tagColor

    @SerializedName("size")
    @Expose
    var tagSize: String? = tagSize

    @SerializedName("image")
    @Expose
    var image: ImageData? = image ?: imageData

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = clickAction

    /** How see-through the tag is, 0 to 1. */
    @SerializedName("transparency")
    @Expose
    var transparency: Double? = null

    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null

    /** The text of a slug tag (a dish's veg/non-veg mark), sent apart from its look ([tagObjectData]). */
    @SerializedName("text")
    @Expose
    var textData: TextData? = null

    /** The look (colours, size) of a slug tag. */
    @SerializedName("tag_object")
    @Expose
    var tagObjectData: TagData? = null

    var imageData: ImageData?
        get() = image
        set(value) { image = value }

    /** The tag's background colour: [tagColorData] under the name some callers use. */
    var bgColor: ColorData?
        get() = tagColorData
        set(value) { tagColorData = value }
}
