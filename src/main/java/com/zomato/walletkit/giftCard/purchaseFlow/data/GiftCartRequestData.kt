package com.zomato.walletkit.giftCard.purchaseFlow.data

import java.io.Serializable

/** The cart request for a gift card, sent as the cart endpoint's body. */
class GiftCartRequestData : Serializable
