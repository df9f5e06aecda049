package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The menu's rail of a previous order of this restaurant: its dishes ([porItems], with their menu rows in
 * [menuItems]), a header, the order's price and the stepper that adds the whole order ([itemsAdded] once it is in
 * the cart). Only the first [maxLimit] dishes show (0: all) until the "+N more" row is tapped. The rail of
 * restaurant [resId] reports its impression once ([isTracked]).
 */
class PreviousOrderRailRVData(
    var itemsAdded: Boolean = false,
    val porItems: List<OrderItem> = emptyList(),
    val menuItems: List<MenuItemData>? = null,
    val version: Version? = null,
    val header: ItemsCardRVData.Header? = null,
    val computedPrice: String? = null,
    val buttonData: ItemsCardRVData.CardButtonData? = null,
    val resId: Int = 0,
    val queryParams: Map<String, String>? = null,
    maxLimit: Int = 0,
    var isTracked: Boolean = false,
) : UniversalRvData {

    private var shownLimit = maxLimit

    val maxLimit: Int
        get() = shownLimit

    fun setMaxLimit(maxLimit: Int) {
        shownLimit = maxLimit
    }
}
