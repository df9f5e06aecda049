package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's savings row; [shouldAnimate] when it plays its animation once the offer popup shows. */
open class SavingsDataItem(var shouldAnimate: Boolean? = null) : UniversalRvData
