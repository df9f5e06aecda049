/*
 * When a Lottie composition finishes loading, this starts the related animation, picking the
 * owner's type from `kind`. Kinds 0 and 1 play the animation through the owner's
 * `animationHelper`. Any other kind posts a runnable for a `SmartViewArHelper` onto its `arView`.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieComposition
import com.zomato.android.zcommons.search.goldtoggle.ViewActionRunnable
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.dining.smartView.SmartViewArHelper

/**
 * `owner` must be the type that `kind` selects, or the cast throws `ClassCastException` when the
 * composition loads.
 */
class LottieCompositionListener(val owner: Any, val kind: Int) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(lottieComposition: LottieComposition?) {
        // kind tells which owner type this listener was created for
        when (kind) {
            0 -> {
                (owner as CartWindowAwareViewHolder).animationHelper.playAnimation()
            }
            1 -> (owner as LocationSnippet).animationHelper.playAnimation()
            else -> (owner as SmartViewArHelper).let {
                // `postDelayed` queues the runnable on the view's message queue to run after 20
                // milliseconds, not right away.
                it.arView.postDelayed(ViewActionRunnable(it, 7), 20)
            }
        }
    }
}
