package com.zomato.walletkit.wallet.cart

import androidx.fragment.app.Fragment

/** A wallet cart page (add money, buy a card ...); its page loads through ZWalletBaseCartVMImpl. */
class ZWalletCartFragment : Fragment() {
    var viewModel: ZWalletBaseCartVMImpl? = null

    companion object
}
