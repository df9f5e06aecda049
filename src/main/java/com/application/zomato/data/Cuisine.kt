package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A cuisine, keyed by its [id]; lists hold it wrapped in a [Container]. */
class Cuisine : Serializable {
    @SerializedName("cuisine_id") @Expose var id: Int = 0
    @SerializedName("cuisine_name") @Expose var name: String? = null

    class Container(@SerializedName("cuisine") @Expose var cuisine: Cuisine? = null) : Serializable
}
