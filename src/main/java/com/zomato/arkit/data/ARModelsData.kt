package com.zomato.arkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A dish's 3D model as the smart menu lists it: the model file, its name and picture, and how it is
 * first shown in AR (scale, rotation in degrees) and in the 3D view.
 */
class ARModelsData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("default_scale") @Expose val defaultScale: Float? = null,
    @SerializedName("default_orientation") @Expose val defaultOrientation: Float? = null,
    @SerializedName("default_scale_3d") @Expose val defaultScale3D: Float? = null,
    @SerializedName("default_orientation_3d") @Expose val defaultOrientation3d: Float? = null
) : Serializable
