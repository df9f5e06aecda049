package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user in a list of people (who liked a photo, whom one follows); lists hold it wrapped in a [Container]. */
class Follow : Serializable {
    @SerializedName("id") @Expose var id: Int = 0
    @SerializedName("name") @Expose var name: String? = null

    class Container(@SerializedName("user") @Expose var followObject: Follow? = null) : Serializable
}
