package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image collection snippet type 1: its right container, whose top container holds a second image that can be tapped. */
class ImageCollectionSnippetDataType1(
    @SerializedName("right_container") @Expose val rightContainerData: RightContainerData? = null,
) : UniversalRvData, Serializable {
    class RightContainerData(
        @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    ) : Serializable

    class TopContainerData(
        @SerializedName("container2") @Expose val container2Data: Container2Data? = null,
    ) : Serializable

    class Container2Data(
        @SerializedName("image") @Expose val imageData: ImageData? = null,
    ) : Serializable
}
