package com.zomato.walletkit.giftCard.purchaseFlow.data

import java.io.Serializable

/** The place-order request for a gift-card cart, sent as the place endpoint's body. */
class GiftPlaceOrderRequestData : Serializable
