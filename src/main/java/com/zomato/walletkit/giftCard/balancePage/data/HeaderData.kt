package com.zomato.walletkit.giftCard.balancePage.data

import java.io.Serializable

/** The gift-card balance page's header. */
class HeaderData : Serializable
