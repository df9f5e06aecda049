package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

/** A dish of the cart that changed ([orderItem]), and how ([cartUpdateState]). */
class CartUpdateItemData(
    val orderItem: OrderItem,
    val cartUpdateState: CartUpdateState,
)
