package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The restaurant page's toolbar actions: the colour of their icons, whether their rounded borders toggle with
 * the header, whether they show and hide as it scrolls, and the image the header shows.
 */
class NavigationActions : Serializable {
    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData? = null

    @SerializedName("should_toggle_rounded_border")
    @Expose
    val shouldToggleRoundedBorder: Boolean? = null

    @SerializedName("visibility_dynamic")
    @Expose
    val visibilityDynamic: Boolean? = null

    @SerializedName("header_image")
    @Expose
    val headerImage: ImageData? = null
}
