package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's collections answer; it comes wrapped in a [Container]. */
class UserCollectionWrapper : Serializable {
    class Container : Serializable {
        @JvmField @SerializedName("response") @Expose var userCollectionWrapper: UserCollectionWrapper? = null
    }
}
