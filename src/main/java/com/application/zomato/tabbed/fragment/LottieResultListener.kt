/*
 * Applies a loaded Lottie composition to the optional view when one arrives. If resultReceived is
 * already set, it calls onError with a null throwable and false. Otherwise it sets
 * animationStarted, passes the view and height ratio to onHeightRatio, and starts playback if the
 * view is idle.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref.BooleanRef

class LottieResultListener(

    private val resultReceived: BooleanRef,
    private val onError: Function2<Throwable?, Boolean, Unit>,
    private val animationStarted: BooleanRef,
    private val onHeightRatio: Function2<View?, Float?, Unit>,
    private val animationView: ZLottieAnimationView?,
    private val animationData: AnimationData,
    private val fragment: TabsFragment,
    private val compositionListener: LottieFailureListener

) : LottieListener<LottieComposition> {

    override fun onResult(result: LottieComposition?) {
        result?.also {
            animationView?.setComposition(it)
        }
        if (resultReceived.element) {
            onError.invoke(null, false)
        } else {
            animationStarted.element = true
            onHeightRatio.invoke(animationView, animationData.heightRatio)
            animationView?.apply {
                if (isAnimating.not()) {
                    playAnimation()
                }
            }
            // Only this branch removes this listener and its paired failure listener from the
            // fragment's task. The error branch leaves both attached.
            fragment.lottieTask?.removeFailureListener(compositionListener)
            fragment.lottieTask?.removeListener(this)
        }
    }
}
