package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.view.View

/** The gift cart error overlay's retry: loads the cart again. */
class DoOnErrorHandler(private val viewModel: GiftCartViewModelImpl) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.loadCart()
    }
}
