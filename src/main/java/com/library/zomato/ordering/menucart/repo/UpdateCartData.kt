package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One render of the cart: the rows the cart list shows. */
class UpdateCartData(val list: List<UniversalRvData>?)
