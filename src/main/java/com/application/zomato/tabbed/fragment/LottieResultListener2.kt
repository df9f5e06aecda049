/*
 * Handles Lottie animation load failures for two kinds of owner, picked by the constructor used.
 * The fragment constructor logs the error and tells the fragment. The view constructor passes the
 * error to the view's own failure listener.
 */
package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieListener
import com.zomato.commons.logging.AppLogger
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import java.util.concurrent.CancellationException

class LottieResultListener2 : LottieListener<Throwable> {
    private val target: Any
    private val type: Int

    constructor(fragment: TabsFragment) {
        this.type = 0
        this.target = fragment
    }

    constructor(view: ZLottieAnimationView, input: String) {
        this.type = 1
        this.target = view
    }

    override fun onResult(t: Throwable?) {
        when (type) {
            0 -> {
                val fragment = target as TabsFragment
                // Cancellations are not logged, but the fragment is told of the failure in every
                // case.
                if (t !is CancellationException) AppLogger.logException(t)
                fragment.onAnimationLoadFailed()
            }
            else -> {
                // Forward the failure to the view's own listener, then drop the pending task
                val view = target as ZLottieAnimationView
                view.failureListener?.onResult(t)
                view.currentTask = null
            }
        }
    }
}
