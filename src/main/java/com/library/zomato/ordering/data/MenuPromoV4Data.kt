package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promo of the menu's promo carousel: the promo it offers, and whether its impression was sent. */
class MenuPromoV4Data(
    @SerializedName("promo") @Expose val promo: OrderPromo? = null
) : Serializable {
    var isTracked: Boolean = false
}
