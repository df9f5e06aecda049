package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Colours the server sets for a dish row: its name, its description, its background and border.
 */
class MenuItemColorConfig(
    @SerializedName("name_text_color") @Expose val nameTextColor: ColorData? = null,
    @SerializedName("description_text_color") @Expose val descriptionTextColor: ColorData? = null,
    @SerializedName("description_tail_text_color") @Expose val descriptionTailTextColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
) : Serializable
