package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One album of a restaurant's photos (a category such as food or ambience), with a page of its photos. */
class PhotoAlbum : Serializable {
    @SerializedName("photos") @Expose var photos: ArrayList<ZPhotoDetails.Container>? = null
}
