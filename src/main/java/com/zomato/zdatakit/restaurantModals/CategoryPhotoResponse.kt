package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's photos by category: its albums. */
class CategoryPhotoResponse : Serializable {
    @SerializedName("albums") @Expose var albums: ArrayList<PhotoAlbum>? = null
}
