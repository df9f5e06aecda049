package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** Shares [text] and [url], with an image ([image], else [imageUrl]) when there is one. */
class ShareActionData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("skip_image_crop") @Expose val shouldSkipImageCrop: Boolean? = null,
    @SerializedName("tracking_data") @Expose val trackingData: List<TrackingData>? = null,
) : ActionData
