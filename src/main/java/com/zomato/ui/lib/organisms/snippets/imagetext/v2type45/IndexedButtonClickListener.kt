package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.wallet.utils.WalletPaymentUtils

/**
 * Click listener of a page's button ([buttonData]); [kind] selects the page: any kind (20 on the
 * gift-card customisation page) tracks the tap and runs the button's action on [target]'s activity.
 */
class IndexedButtonClickListener(
    private val kind: Int,
    private val target: Any,
    private val buttonData: ButtonData?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = target as GiftCardCustomisationFragment
        io.perfmark.AppHolder.atomicProvider?.trackClick(buttonData)
        fragment.activity?.let { WalletPaymentUtils.handleClickAction(it, buttonData?.clickAction) }
    }
}
