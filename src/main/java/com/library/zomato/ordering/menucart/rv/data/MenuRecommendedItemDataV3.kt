package com.library.zomato.ordering.menucart.rv.data

/**
 * A dish of a recommendation rail that can replace a dish in the cart: its place in the rail and the dish it
 * would replace ([parentMenuItemData]).
 */
class MenuRecommendedItemDataV3(
    val positionInRecommendationList: Int = 0,
    val parentMenuItemData: MenuItemData? = null,
) : MenuItemData()
