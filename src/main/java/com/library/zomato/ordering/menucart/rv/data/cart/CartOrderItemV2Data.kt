package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem

/**
 * A cart dish row that shows [defaultDescText] when the dish has no customisation to describe.
 */
class CartOrderItemV2Data(orderItem: OrderItem, val defaultDescText: String? = null) : CartOrderItemData(orderItem)
