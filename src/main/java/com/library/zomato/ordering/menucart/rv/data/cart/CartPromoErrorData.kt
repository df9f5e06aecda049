package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Why a promo could not be applied ([title], [subtitle]) and the button that acts on it. */
class CartPromoErrorData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val buttonTitle: TextData? = null,
) : UniversalRvData
