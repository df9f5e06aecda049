/*
 * Defines a status poll with no fields of its own, reached through a Container that wraps it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One poll of an order's status. */
class TabPollingResponse : Serializable {
    /**
     * Gson reads the body's "response" key into this wrapper; the poll stays null when it is
     * missing.
     */
    class Container : Serializable {
        @SerializedName("response")
        @Expose
        var pollingResponse: TabPollingResponse? = null
    }
}
