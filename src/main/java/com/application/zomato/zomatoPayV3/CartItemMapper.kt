/*
 * Declares how cart data becomes recycler view rows. A single order item maps to a
 * CartOrderItemData, a list of snippets maps to an OrderItemsCardData, and buildCartItems builds a
 * complete row list from snippets, order extra data and the cart repository. Any of these can
 * return null.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.OrderItemsCardData

interface CartItemMapper {

    fun toCartOrderItem(
        item: OrderItem,
        cartDataRepository: CartDataRepository?,
    ): CartOrderItemData?

    fun toOrderItemsCard(items: List<SnippetResponseData>?): OrderItemsCardData?

    fun filterSnippet(
        snippet: SnippetResponseData,
        selectedIds: Set<String>
    ): SnippetResponseData

    /**
     * Takes the set of selected ids along with the source rows. The declared result is a non-null
     * list even when the source is null.
     */
    fun filterItems(
        source: ArrayList<UniversalRvData>?,
        selectedIds: Set<String>,
    ): ArrayList<UniversalRvData>

    fun buildCartItems(
        items: List<SnippetResponseData>?,
        orderData: ZomatoPayV3CartPageResponse.ExtraData?,
        cartDataRepository: CartDataRepository?
    ): ArrayList<UniversalRvData>?
}
