package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a change of the user's collections: "success" or "failed", with a message. */
open class UserCollectionResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
) : Serializable {
    val isSuccess: Boolean
        get() = status == "success"
}
