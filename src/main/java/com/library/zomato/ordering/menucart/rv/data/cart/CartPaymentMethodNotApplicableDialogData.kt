package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/** The notice that the chosen payment method can't pay for this cart. */
class CartPaymentMethodNotApplicableDialogData : Serializable
