package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.ui.screens.cart.CartRepository

/** The cart screen's shared collaborators, made once for the SDK. */
object CartDependencies {
    val cartRepository by lazy { CartRepository() }
}
