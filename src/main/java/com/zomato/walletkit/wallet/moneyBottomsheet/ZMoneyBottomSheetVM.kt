package com.zomato.walletkit.wallet.moneyBottomsheet

/** The wallet money sheet's state: its page, fetched again on a refresh. */
interface ZMoneyBottomSheetVM {
    fun fetchPageData(isRefresh: Boolean, postbackParams: String?)
}
