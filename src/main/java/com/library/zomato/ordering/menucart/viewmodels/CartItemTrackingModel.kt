/*
 * Gson tracking payload for one cart item, with every field nullable and null by default; itemId
 * is written under catalogue_id.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartItemTrackingModel(
    @Expose
    @SerializedName("catalogue_id")
    val itemId: String? = null,

    @Expose
    @SerializedName("price")
    val price: Double? = null,

    @Expose
    @SerializedName("quantity")
    val quantity: Int? = null
) : Serializable
