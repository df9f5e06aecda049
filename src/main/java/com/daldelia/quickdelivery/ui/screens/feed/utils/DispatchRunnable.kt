package com.daldelia.quickdelivery.ui.screens.feed.utils

import android.view.View
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/** A posted UI step: [kind] picks what is done with [target], [value] and [view]. */
class DispatchRunnable(val target: Any?, val value: Any?, val view: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The retry sheet's content takes the height worked out from its ratio of the screen.
            6 -> {
                if ((target as RetryV2BottomSheetFragment).isAdded) {
                    val content = view as View
                    content.layoutParams = content.layoutParams?.apply { height = value as Int }
                }
            }
        }
    }
}
