package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart row of an applied promo: its title and subtitle, an optional button, and the popup
 * that the button opens for the promo section [state].
 */
class CartPromoAppliedData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val buttonTitle: TextData? = null,
    val popupObject: PopupObject? = null,
    val state: String = "",
) : UniversalRvData
