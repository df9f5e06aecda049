package com.zomato.walletkit.wallet

/** Which page of the wallet screen opens. */
enum class ZWalletPageType {
    ADD_MONEY
}
