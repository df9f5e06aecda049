package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A drawer section that is an image (a banner), with a separator above it when [showSeparator]. */
class DrawerImageData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("show_separator") @Expose val showSeparator: Boolean? = null,
) : Serializable
