package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/** The cart API's answer. */
class CartResponseWrapper(@SerializedName("response") val cartResponse: CartResponse? = null)

/** The cart priced for the delivery point: its lines, total, state and, when it can't be paid for, why; the row for delivery instructions. */
class CartResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("cart_state") val cartState: CartState? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("items") val items: List<CartItem>? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("address") val address: CartAddressData? = null,
    @SerializedName("message") val message: TextData? = null,
    @SerializedName("delivery_instructions") val deliveryInstructions: CartDeliveryInstructionData? = null,
)

/** One product line: how many and what they cost together. */
class CartItem(
    @SerializedName("product_id") val productId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("total") val total: Double = 0.0,
)

/** What the address strip shows: where the cart goes and how far the store is. */
class CartAddressData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("distance") val distance: TextData? = null,
)
