package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/** A step the cart asks its screen to take before the order can go on, with the step's extras. */
class CartNextActionData(val nextActionType: NextActionType, val bundle: Bundle? = null)
