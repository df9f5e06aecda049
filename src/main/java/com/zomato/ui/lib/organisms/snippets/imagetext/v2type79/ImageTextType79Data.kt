package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 image-text snippet type 79: a title over images that snap as they scroll. */
class ImageTextType79Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("images") @Expose val images: List<ImageData>? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
) : UniversalRvData, Serializable {

    /** The icon at the snippet's right; a tap on it runs its action. */
    class RightContainer(@SerializedName("icon") @Expose val icon: com.zomato.ui.atomiclib.data.IconData? = null) : Serializable
}
