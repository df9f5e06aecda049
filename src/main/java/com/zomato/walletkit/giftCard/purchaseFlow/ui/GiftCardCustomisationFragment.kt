package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCardViewState

/** The gift-card purchase step that picks the card's design and message. */
class GiftCardCustomisationFragment : Fragment() {
    var adapter: UniversalAdapter? = null
    var closeButton: View? = null
    var titleView: ZTextView? = null
    var actionButton: ZButton? = null
    var viewModel: GiftCardViewState? = null
    var navigator: Navigator? = null

    /** Opens the next step of the purchase flow. */
    interface Navigator {
        fun openFragment(fragment: Fragment, tag: String)
    }
}
