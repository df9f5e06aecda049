package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.fragment.app.Fragment

/** The gift-card purchase flow's first page: the cards on offer. */
class GiftCardLandingPageFragment : Fragment() {
    var adapter: GiftCardListAdapter? = null

    /** The page's bottom bar and its proceed button, shown while the page has a button. */
    var buttonContainer: View? = null
    var proceedButton: ZButton? = null
}
