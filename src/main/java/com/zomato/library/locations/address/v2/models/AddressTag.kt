package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A label an address is saved under ("Home", "Work", ...); a default tag stands alone, the others are offered together. */
data class AddressTag(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null,
    @SerializedName("default") @Expose val default: Boolean = false,
    @SerializedName("selected_color_config") @Expose val selectedTagColorConfig: TagColorConfig? = null,
    @SerializedName("unselected_color_config") @Expose val unSelectedTagColorConfig: TagColorConfig? = null,
) : Serializable {

    /** How a tag button is coloured: its background, text and outline. */
    data class TagColorConfig(
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("text_color") @Expose val textColorData: ColorData? = null,
        @SerializedName("stroke_color") @Expose val strokeColorData: ColorData? = null,
    ) : Serializable
}
