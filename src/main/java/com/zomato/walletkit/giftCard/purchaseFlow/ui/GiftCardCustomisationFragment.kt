package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gift-card purchase step that picks the card's design and message. */
class GiftCardCustomisationFragment : Fragment() {
    var adapter: UniversalAdapter? = null
    var closeButton: View? = null
    var titleView: ZTextView? = null
    var actionButton: ZButton? = null
}
