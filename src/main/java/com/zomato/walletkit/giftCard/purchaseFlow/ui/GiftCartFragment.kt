package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment

/** The gift-card cart; paying opens the payments page for a result. */
class GiftCartFragment : Fragment() {

    /** The handler that runs the cart's delayed refreshes. */
    var handler: Handler? = null

    /** The times the cart was asked for again. */
    val cartRefreshLiveData = MutableLiveData(0)

    /** Asks for the cart again (its payment's state may have changed). */
    fun refreshCart() {
        cartRefreshLiveData.value = (cartRefreshLiveData.value ?: 0) + 1
    }
}
