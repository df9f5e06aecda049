/*
 * Holds the ordering prerequisites that Gson reads from the JSON "response" key, null when that
 * key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderPrerequisitesResponse : Serializable {
    @SerializedName("response")
    @Expose
    var orderPrerequisites: OrderPrerequisites? = null
}
