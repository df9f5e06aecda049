package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gift-card purchase pages' list; the pages hand it their rows with gaps, which it leaves out. */
class GiftCardListAdapter : UniversalAdapter() {
    @JvmName("setRows")
    fun setData(list: MutableList<UniversalRvData?>) = setItems(list.filterNotNull())
}
