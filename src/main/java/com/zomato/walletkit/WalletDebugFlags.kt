package com.zomato.walletkit

/** Debug settings of the wallet kit: while debugLogging is set, its caught errors are logged. */
object WalletDebugFlags {
    @JvmField
    var debugLogging: Boolean? = null
}
