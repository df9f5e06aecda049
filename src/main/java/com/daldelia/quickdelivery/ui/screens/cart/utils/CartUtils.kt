package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponseWrapper
import com.daldelia.quickdelivery.ui.widgets.BType115Meta

/** Cart page helpers for carts that come inside widgets. */
object CartUtils {

    /** The cart page's data for the cart a cart widget carries; null without one. */
    fun toCartPageData(meta: BType115Meta?): CartResponseWrapper? = meta?.cart?.let { CartResponseWrapper(it) }
}
