package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The restaurant page's toolbar actions: the colour of their icons, whether their rounded borders toggle with
 * the header, whether they show and hide as it scrolls, the image the header shows, its [buttons] and its
 * search bar ([searchConfig]: the bar's title and the placeholders that flip through it).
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

    @SerializedName("buttons")
    @Expose
    val buttons: List<UserActionButton>? = null

    @SerializedName("search_config")
    @Expose
    val searchConfig: SearchConfig? = null

    class SearchConfig(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("placeholders") @Expose val placeholders: List<TextData>? = null,
    ) : Serializable
}
