package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.user.User
import java.io.Serializable

/** A comment on a photo: its text (with the positions of tagged users), author and time; lists hold it wrapped in a [Container]. */
class ZComment : Serializable {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("text") @Expose var text: String? = null
    @SerializedName("timestamp") @Expose var timestamp: Long = 0
    @SerializedName("user") @Expose var user: User? = null

    /** Tagged users of [text] by the position of their tag. */
    var commentTagMap: HashMap<*, *>? = null

    /** Whether this comment is being posted (or edited) right now. */
    var isEditCommentRunning: Boolean = false

    class Container(@SerializedName("comment") @Expose var comment: ZComment? = null) : Serializable
}
