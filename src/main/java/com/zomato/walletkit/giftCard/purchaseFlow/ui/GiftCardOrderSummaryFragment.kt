package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gift-card purchase flow's summary of the card being bought. */
class GiftCardOrderSummaryFragment : Fragment() {
    var adapter: UniversalAdapter? = null
}
