/*
 * A Lottie result listener whose kind picks both the target's type and the handling. Kind 0 marks
 * a CartRepoImpl's Lottie as cached once a composition arrives. Kind 1 hides an
 * AnimatedViewHolder's animation view. Any other kind reports the result as an exception, hides a
 * BottomNavigationBar listener's animation view and tells it the animation failed.
 */
package com.library.zomato.ordering.menucart.repo

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.AnimatedViewHolder
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import io.perfmark.AppHolder

class ResultHandler(
    val target: Any,
    val kind: Int,
) : LottieListener<Any?> {
    override fun onResult(result: Any?) {
        // The target is cast without a check, so its type must match kind.
        when (kind) {
            0 -> {
                if (result as? LottieComposition != null) {
                    val impl = target as CartRepoImpl
                    impl.logEvent(null, "Lottie succesfully cached")
                    impl.isLottieCached = true
                }
            }

            1 -> {
                val viewHolder = target as AnimatedViewHolder
                viewHolder.animationView.visibility = android.view.View.GONE
            }

            else -> {
                val listener2 = target as BottomNavigationBar.Listener
                AppHolder.atomicProvider?.handleException(result as Throwable)
                listener2.animationView.visibility = android.view.View.GONE
                listener2.onAnimationFailed()
            }
        }
    }
}
