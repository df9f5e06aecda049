package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The menu's rail of hero dishes ([heroRailItems]); [shouldBind] until the rail has been drawn once, so later
 * binds of the same rail keep the views as they are.
 */
class HeroRailRVData(
    val heroRailItems: List<MenuItemData>,
    var shouldBind: Boolean = true
) : UniversalRvData
