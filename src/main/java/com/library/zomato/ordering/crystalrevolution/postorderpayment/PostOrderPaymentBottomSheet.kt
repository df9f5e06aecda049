package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/**
 * Sheet shown after an order when its payment is still due. Its close and retry taps tell [listener]
 * first and then set [isCloseClicked] or [isRetry] before the sheet is dismissed, so dismissal
 * handling can tell the two apart.
 */
class PostOrderPaymentBottomSheet : BaseBottomSheetProviderFragment() {

    interface PostOrderPaymentListener {
        fun onCloseClicked()

        fun retryPayment()
    }

    var listener: PostOrderPaymentListener? = null
    var isCloseClicked = false
    var isRetry = false

    companion object
}
