package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's rail of a previous order of this restaurant; [itemsAdded] once the whole order is in the cart again. */
class PreviousOrderRailRVData(
    var itemsAdded: Boolean? = null
) : UniversalRvData
