package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to placing an order: its status, message and the new order's id. */
open class MakeOnlineOrderResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("order_id") @Expose val orderID: String? = null,
) : Serializable {

    /** The make-order answer, which wraps the order's response. */
    class Container(
        @SerializedName("response") @Expose val response: MakeOnlineOrderResponse? = null,
    ) : Serializable
}
