package com.library.zomato.ordering.menucart.rv.data.cart

import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import java.io.Serializable

/** A dialog the cart shows; its positive button leads to [nextActionType]. */
class CartDialogData(
    val title: String?,
    val message: String?,
    val subtitle: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val isCancelable: Boolean,
    val nextActionType: NextActionType?,
) : Serializable
