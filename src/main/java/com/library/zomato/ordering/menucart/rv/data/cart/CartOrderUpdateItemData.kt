package com.library.zomato.ordering.menucart.rv.data.cart

/** A change to one dish of the cart, with the row that now shows it. */
class CartOrderUpdateItemData(
    val cartUpdateState: CartUpdateState,
    val cartOrderItemData: CartOrderItemData,
)
