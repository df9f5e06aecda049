package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A video that streams from [url]: its shape, its still image, and how it plays full screen. */
open class NetworkVideoData(
    @SerializedName("url") @Expose var url: String? = null,
    @SerializedName("id") @Expose var id: String? = null,
    /** Width over height. */
    @SerializedName("aspect_ratio") @Expose var aspectRatio: Float = 1.7777778f,
    @SerializedName("thumbnail") @Expose var thumbnail: ImageData? = null,
    @SerializedName("full_screen_config") @Expose var fullScreenVideoConfig: FullScreenVideoConfig? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : Serializable
