package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A line of information in the cart: a ready [zTitle] or a plain [title], and an optional frame
 * ([infoData]: fill, border and a left image).
 */
class CartInfoTextData(
    val title: TextData? = null,
    val zTitle: ZTextData? = null,
    val infoData: InfoData? = null,
) : UniversalRvData {

    /** How the line is framed; with neither colour set it shows unframed. */
    class InfoData(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    )
}
