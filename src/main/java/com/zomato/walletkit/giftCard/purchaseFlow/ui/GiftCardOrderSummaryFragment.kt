package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCardViewState

/** The gift-card purchase flow's summary of the card being bought. */
class GiftCardOrderSummaryFragment : Fragment() {
    var adapter: GiftCardListAdapter? = null
    var viewModel: GiftCardViewState? = null
}
