package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The gift-card purchase flow's summary of the card being bought. */
class GiftCardOrderSummaryFragment : Fragment() {
    var adapter: GiftCardListAdapter? = null
}
