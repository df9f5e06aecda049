package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.ui.screens.cart.CartRepository
import com.daldelia.quickdelivery.ui.screens.cart.PaymentRepository

/** The cart screen's shared collaborators, made once for the SDK. */
object CartDependencies {
    val cartRepository by lazy { CartRepository() }
    val paymentRepository by lazy { PaymentRepository() }
}
