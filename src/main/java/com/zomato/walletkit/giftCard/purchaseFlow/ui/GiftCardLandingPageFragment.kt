package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The gift-card purchase flow's first page: the cards on offer. */
class GiftCardLandingPageFragment : Fragment() {
    var adapter: GiftCardListAdapter? = null
}
