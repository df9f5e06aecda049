package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import java.io.Serializable

/** A promo row of the menu (version 2): the promo and the images its banner flips through. */
class MenuPromoV2Data(
    @SerializedName("promo") @Expose val promo: Promo? = null
) : Serializable {

    class Promo(
        @SerializedName("image_container") @Expose val imageContainer: V2ImageTextSnippetDataType15.ImageContainer? = null
    ) : Serializable
}
