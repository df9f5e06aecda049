package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A saved cart that the aerobar offers to resume, as stored in preferences (read back through SavedCartTypeToken):
 * its restaurant's name, address line and image, and the listing template the cart was built from.
 */
class AerobarSavedCartData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("redirection_template_type") @Expose val redirectionTemplateType: String? = null,
) : Serializable
