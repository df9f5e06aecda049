package com.zomato.walletkit.wallet.commons.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.walletkit.wallet.snippets.ZWalletPillData

/** Helpers of the wallet's pages. */
object ZWalletUtil {

    /** The row of [adapter] that is the rail of pills, with that rail; (null, null) when there is none. */
    @JvmStatic
    fun findHorizontalRailPosition(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
        val items = adapter?.items ?: return null to null
        val index = items.indexOfFirst { row -> (row as? HorizontalRvData)?.horizontalListItems?.any { it is ZWalletPillData } == true }
        return if (index < 0) null to null else index to items[index] as HorizontalRvData
    }
}
