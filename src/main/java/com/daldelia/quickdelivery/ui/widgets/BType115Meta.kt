package com.daldelia.quickdelivery.ui.widgets

import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The meta of widget type 115 (the cart widget): the [cart] it carries is shown on the cart page. */
class BType115Meta(
    @SerializedName("cart") val cart: CartResponse? = null
) : Serializable
