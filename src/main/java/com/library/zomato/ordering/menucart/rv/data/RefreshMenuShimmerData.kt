package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A loading placeholder row of the menu, shown in place of the rows being fetched again. */
class RefreshMenuShimmerData : UniversalRvData
