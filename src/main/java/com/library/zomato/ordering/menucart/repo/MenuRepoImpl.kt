package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse

/**
 * The menu's repository: the recommendations last fetched for the menu and the cart data they feed.
 */
class MenuRepoImpl(
    var cartDataRepository: CartDataRepository?,
) : MenuRepository {
    /** The last recommendations answer, kept as received. */
    var recommendedItemsResponse: RecommendedItemsResponse? = null
}
