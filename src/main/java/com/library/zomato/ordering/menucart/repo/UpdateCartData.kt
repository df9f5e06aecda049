package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One render of the cart: the rows the cart list shows, and the computed cart they are of. */
class UpdateCartData(val list: List<UniversalRvData>?, val cartData: CartData)
