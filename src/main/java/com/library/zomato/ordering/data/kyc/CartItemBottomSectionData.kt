package com.library.zomato.ordering.data.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The strip under the cart's items (an ID check, a pending step): an image, a title with two
 * subtitles, and on its right a text, an icon, an animated image or a button. When
 * [auto_refresh_timeout] (seconds) has passed since [autoRefreshTimeoutStartTime] (ms), the cart
 * is refreshed.
 */
class CartItemBottomSectionData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val secondarySubtitleData: TextData? = null,
    @SerializedName("right_text") @Expose val rightText: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("auto_refresh_timeout") @Expose val auto_refresh_timeout: Long? = null,
) : Serializable {
    var autoRefreshTimeoutStartTime: Long = System.currentTimeMillis()
}
