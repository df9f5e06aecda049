package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The gift-card cart; paying opens the payments page for a result. */
class GiftCartFragment : Fragment()
