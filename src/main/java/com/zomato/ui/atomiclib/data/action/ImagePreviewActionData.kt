package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/** Shows [imageData] enlarged in a floating preview. */
class ImagePreviewActionData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
) : ActionData
