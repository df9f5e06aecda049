package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user that can be tagged in a post. */
class UserTag : Serializable {
    @SerializedName("user_id") @Expose var userId: Int = 0
    @SerializedName("name") @Expose var name: String? = null
}
