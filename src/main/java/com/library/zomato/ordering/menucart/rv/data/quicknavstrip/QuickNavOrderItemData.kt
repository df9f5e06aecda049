package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One order item of the menu's quick-nav strip: its name, two subtitle lines, its image and
 * veg/non-veg icon (urls), the button on its right, and whether it can be ordered now.
 */
class QuickNavOrderItemData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("veg_non_veg_icon") @Expose val vegNonVegIcon: String? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("is_enabled") @Expose val isEnabled: Boolean? = null,
) : Serializable
