package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The users that can be tagged, as the server lists them. */
class UsersTagContainer : Serializable {
    @SerializedName("users") @Expose var users: ArrayList<UserTag>? = null
}
