package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action that changes the cart: [payload] names the product to add and the quantity it ends at. */
data class CalvizoModifyCartActionData(
    @SerializedName("payload") @Expose val payload: Payload? = null
) : Serializable {

    data class Payload(
        @SerializedName("add_item") @Expose val add_item: AddItem? = null
    ) : Serializable

    data class AddItem(
        @SerializedName("product_id") @Expose val productId: Long? = null,
        @SerializedName("quantity") @Expose val quantity: Int? = null
    ) : Serializable
}
