package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.appcompat.app.AppCompatActivity

/** Hosts the gift-card purchase flow; it closes once the card is bought. */
class GiftCardLandingPageActivity : AppCompatActivity()
