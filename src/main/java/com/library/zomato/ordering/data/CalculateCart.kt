package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cart as the server computed it: the answer's status and message, the dishes sent with their
 * unit and total costs, and the bill's total.
 */
open class CalculateCart(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("items") @Expose val items: ArrayList<OrderItem>? = null,
    @SerializedName("total_cost") @Expose val totalCost: Double? = null,
) : Serializable {

    /** The new-cart answer, which wraps the computed cart. */
    class Container(
        @SerializedName("cart") @Expose val cart: CalculateCart? = null,
    ) : Serializable
}
