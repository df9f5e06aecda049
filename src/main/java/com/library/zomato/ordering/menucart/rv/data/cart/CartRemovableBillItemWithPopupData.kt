package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A removable bill line of the cart ([billItemType]) whose removal first shows [popupObject]. */
class CartRemovableBillItemWithPopupData(
    val popupObject: PopupObject? = null,
    val billItemType: String? = null
) : UniversalRvData, Serializable
