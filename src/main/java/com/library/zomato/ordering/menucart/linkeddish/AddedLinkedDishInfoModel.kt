package com.library.zomato.ordering.menucart.linkeddish

import java.io.Serializable

/** A dish added to the cart because it is linked to [actualItemId] of [categoryId]. */
data class AddedLinkedDishInfoModel(
    val addedLinkedDishId: String?,
    val actualItemId: String?,
    val categoryId: String?
) : Serializable
