package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A category of search filters, named by its [key]. */
class FilterCategory : Serializable {
    @SerializedName("key") @Expose var key: String? = null
}
