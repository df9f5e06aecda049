package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A photo with its likes and comments; lists hold it wrapped in a [Container], pages of photos come in the two container shapes below. */
class ZPhotoDetails : Serializable {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("url") @Expose var url: String? = null
    @SerializedName("likes_count") @Expose var likesCount: Int = 0
    @SerializedName("is_liked") @Expose var isLikedByUser: Boolean = false
    @SerializedName("comments_count") @Expose var commentsCount: Int = 0
    @SerializedName("comments") @Expose var commentContainers: ArrayList<ZComment.Container>? = null

    /** The photo's comments loaded so far (the unwrapped [commentContainers]). */
    var comments: ArrayList<ZComment>
        get() = ArrayList(commentContainers.orEmpty().mapNotNull { it.comment })
        set(value) {
            commentContainers = ArrayList(value.map { ZComment.Container(it) })
        }

    class Container(@SerializedName("photo") @Expose var photo: ZPhotoDetails? = null) : Serializable

    /** {"photos": [{"photo": ...}]} */
    class OuterContainer(@SerializedName("photos") @Expose var photoContainers: ArrayList<Container>? = null) : Serializable {
        val photos: ArrayList<ZPhotoDetails>
            get() = ArrayList(photoContainers.orEmpty().mapNotNull { it.photo })
    }

    /** {"response": {"photos": [{"photo": ...}]}} */
    class ResponseContainer(@SerializedName("response") @Expose var response: OuterContainer? = null) : Serializable {
        val photos: ArrayList<ZPhotoDetails>
            get() = response?.photos ?: ArrayList()
    }
}
