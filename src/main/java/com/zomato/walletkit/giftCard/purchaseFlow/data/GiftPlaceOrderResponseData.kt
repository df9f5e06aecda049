package com.zomato.walletkit.giftCard.purchaseFlow.data

import java.io.Serializable

/** The place endpoint's reply for a gift-card order. */
class GiftPlaceOrderResponseData : Serializable
