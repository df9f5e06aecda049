package com.zomato.walletkit.giftCard.purchaseFlow.data

import java.io.Serializable

/** The cart endpoint's reply for a gift card. */
class GiftCardCartApiData : Serializable
