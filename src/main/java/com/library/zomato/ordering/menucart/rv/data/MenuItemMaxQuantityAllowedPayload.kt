package com.library.zomato.ordering.menucart.rv.data

/** Tells a bound row that at most [maxQuantity] of the item [itemId] can be in the cart now. */
data class MenuItemMaxQuantityAllowedPayload(
    val id: String?,
    val maxQuantity: Int,
)
