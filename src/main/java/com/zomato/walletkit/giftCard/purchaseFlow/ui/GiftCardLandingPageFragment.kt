package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gift-card purchase flow's first page: the cards on offer. */
class GiftCardLandingPageFragment : Fragment() {
    var adapter: UniversalAdapter? = null
}
