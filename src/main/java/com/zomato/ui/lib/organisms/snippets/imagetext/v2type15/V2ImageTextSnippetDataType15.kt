package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 image-text snippet type 15 (an offer): its category, title and the images it flips through. */
class V2ImageTextSnippetDataType15(
    @SerializedName("offer_category") @Expose val offerCategory: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image_container") @Expose val imageContainer: ImageContainer? = null,
) : UniversalRvData, Serializable {

    /** The images shown one after another, and how far the animation has got. */
    class ImageContainer(
        @SerializedName("images") @Expose val images: List<ImageData>? = null,
    ) : Serializable {
        @Transient
        var animationPlayedCurrentCount: Int? = null

        @Transient
        var animationCurrentImagePosition: Int? = null
    }
}
