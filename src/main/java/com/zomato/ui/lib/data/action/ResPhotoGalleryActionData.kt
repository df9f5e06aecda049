package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens a restaurant's photo gallery at [photoPosition] of its [totalPhotoCount] photos. */
class ResPhotoGalleryActionData(
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("res_name") @Expose val resName: String? = null,
    @SerializedName("position") @Expose val photoPosition: Int? = null,
    @SerializedName("total_photo_count") @Expose val totalPhotoCount: Int? = null,
    @SerializedName("photo_ids") @Expose val photosId: List<String>? = null,
) : ActionData
