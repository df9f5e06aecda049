package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

/**
 * What a customisation sheet opened to pick a dish (not to add one) hands back: the dish picked ([menuItem],
 * or the cart line [orderItem] it repeats), its [quantity], whether it is a new pick, and the id of the request
 * that opened the sheet.
 */
class CustomiseItemSelectResultModel(
    val menuItem: ZMenuItem?,
    val quantity: Int,
    val isNewItem: Boolean,
    val orderItem: OrderItem?,
    val uniqueSelectionRequestId: String?
) : Serializable
