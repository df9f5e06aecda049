package com.zomato.ui.atomiclib.animation

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.data.image.AnimationData

/** The kit's Lottie view: plays an animation given by url, hides itself when there is none. */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** The listener told when an animation fails to load (set with setFailureListener). */
    @JvmField
    var failureListener: LottieListener<Throwable>? = null

    /** The load of the animation in progress, if any. */
    @JvmField
    var currentTask: LottieTask<LottieComposition>? = null

    override fun setFailureListener(failureListener: LottieListener<Throwable>?) {
        this.failureListener = failureListener
        super.setFailureListener(failureListener)
    }

    /** Loads [data]'s url and plays it, repeating when the data asks to. */
    fun setAnimationData(data: AnimationData?) {
        val url = data?.url
        if (url.isNullOrBlank()) {
            cancelAnimation()
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setAnimationFromUrl(url)
        repeatCount = if (data.repeatCount != null) data.repeatCount ?: 0 else LottieDrawable.INFINITE
        playAnimation()
    }

    /** Loads [data]'s animation and plays it [repeatCount] more times (LottieDrawable.INFINITE for ever). */
    fun loadAnimation(data: AnimationData?, repeatCount: Int) {
        val url = data?.url ?: return
        visibility = View.VISIBLE
        setAnimationFromUrl(url)
        this.repeatCount = repeatCount
        playAnimation()
    }

    /** Loads [data]'s animation and plays it [repeatCount] more times; no url hides the view. */
    fun setAnimationData(data: AnimationData?, repeatCount: Int) {
        if (data?.url.isNullOrBlank()) {
            cancelAnimation()
            visibility = View.GONE
            return
        }
        loadAnimation(data, repeatCount)
    }

    fun loadAnimation(data: AnimationData?) = setAnimationData(data)

    /** Loads and plays the animation at [url]. */
    fun loadAnimation(url: String?) {
        if (url.isNullOrBlank()) return
        setAnimationFromUrl(url)
        playAnimation()
    }

    /** Plays the animation set on this view. */
    fun startLottieAnimation() {
        playAnimation()
    }

    fun playLottieAnimation() = startLottieAnimation()

    /** Stops the animation and keeps the current frame. */
    fun stopLottieAnimation() {
        cancelAnimation()
    }

    /** [listener] is told when the animation ends (or is cancelled). */
    fun addOnAnimationEndListener(listener: AnimatorListenerAdapter) {
        addAnimatorListener(listener)
    }

    fun addAnimationListener(listener: AnimatorListenerAdapter) = addOnAnimationEndListener(listener)
}
