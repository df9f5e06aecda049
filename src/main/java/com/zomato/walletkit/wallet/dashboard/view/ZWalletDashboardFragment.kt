package com.zomato.walletkit.wallet.dashboard.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.fragment.app.Fragment

/** The wallet's dashboard page; it closes its screen when the wallet asks. */
class ZWalletDashboardFragment : Fragment() {

    /** The dashboard's rows, among them the rail of pills. */
    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null

    /** Scrolls the pill rail (row [railPosition]) to its pill at [pillPosition]. */
    fun scrollToPill(railPosition: Int, pillPosition: Int) {
        val rail = recyclerView?.findViewHolderForAdapterPosition(railPosition)?.itemView as? RecyclerView
        rail?.smoothScrollToPosition(pillPosition)
    }
}
