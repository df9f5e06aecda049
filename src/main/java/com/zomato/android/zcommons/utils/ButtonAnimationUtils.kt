package com.zomato.android.zcommons.utils

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo

/**
 * Attention animations of the app's main buttons, each under a key ("confirm_location",
 * "cart_checkout_button", ...): a glow that sweeps a button's colour, a tooltip over it and press
 * animations. A key glows at most [glowTotal] times, not within the cooldown after a tap on its
 * button, and shows its tooltip at most [MAX_TOOLTIPS] times per app run; a tap within [GLOW_WINDOW_MS] of a glow counts as a tap on
 * the glow and is tracked.
 */
object ButtonAnimationUtils {

    private const val GLOW_WINDOW_MS = 5_000L
    private const val COOLDOWN_MS = 30_000L
    private const val MAX_TOOLTIPS = 1

    /** The colours a glow sweeps between. */
    @JvmStatic
    val startColor: Int = Color.parseColor("#E23744")

    @JvmStatic
    val endColor: Int = Color.parseColor("#FF7E8B")

    const val defaultTooltipType: Int = 0
    const val defaultTooltipDuration: Long = 3_000L

    /** How many glows a key may show per app run. */
    @JvmStatic
    val glowTotal: Int = 3

    private val glowsShown = HashMap<String, Int>()
    private val tooltipsShown = HashMap<String, Int>()
    private val lastTaps = HashMap<String, Long>()

    /** Glows shown so far, over all keys. */
    @JvmStatic
    val glowCount: Int
        get() = glowsShown.values.sum()

    // The same two counts, under the names the glow-tap events send them by.
    @JvmStatic
    val glowTapName: Int
        get() = glowCount

    @JvmStatic
    val glowTapStatus: Int
        get() = glowTotal

    @JvmStatic
    val disableBgColor: Int
        get() = glowCount

    @JvmStatic
    val disabledLoaderColor: Int
        get() = glowTotal

    @JvmStatic
    fun getInstance(): ButtonAnimationUtils = this

    @JvmStatic
    fun instance(): ButtonAnimationUtils = this

    /** Whether a tap at now falls within the glow started at [glowTime] (0: no glow). */
    @JvmStatic
    fun isWithinWindow(glowTime: Long): Boolean = glowTime != 0L && System.currentTimeMillis() - glowTime <= GLOW_WINDOW_MS

    @JvmStatic
    fun isGlowing(glowTime: Long): Boolean = isWithinWindow(glowTime)

    @JvmStatic
    fun shouldTrackGlowTap(glowTime: Long): Boolean = isWithinWindow(glowTime)

    /** Whether [COOLDOWN_MS] has passed since [lastTime] (0: never). */
    @JvmStatic
    fun isCooldownOver(lastTime: Long): Boolean = lastTime == 0L || System.currentTimeMillis() - lastTime >= COOLDOWN_MS

    /** A new glow may start when none is running from [lastGlowTime] and the cooldown since it is over. */
    @JvmStatic
    fun isEnabled(lastGlowTime: Long): Boolean = !isWithinWindow(lastGlowTime) && isCooldownOver(lastGlowTime)

    /** A key glows while it has glows left and its button was not tapped within the cooldown. */
    @JvmStatic
    fun canAnimate(key: String): Boolean = (glowsShown[key] ?: 0) < glowTotal && isCooldownOver(lastTaps[key] ?: 0L)

    @JvmStatic
    fun isTooltipAllowed(key: String): Boolean = (tooltipsShown[key] ?: 0) < MAX_TOOLTIPS

    /** Sweeps [view]'s background from [startColor] to [endColor] and back, once, and counts a glow for [key]. */
    @JvmStatic
    fun startRevealAnimation(view: View?, startColor: Int, endColor: Int, key: String, text: String?): ObjectAnimator? {
        view ?: return null
        view.visibility = View.VISIBLE
        text?.let { (view as? TextView)?.text = it }
        glowsShown[key] = (glowsShown[key] ?: 0) + 1
        return ObjectAnimator.ofInt(view, "backgroundColor", startColor, endColor, startColor).apply {
            setEvaluator(ArgbEvaluator())
            duration = GLOW_WINDOW_MS
            start()
        }
    }

    @JvmStatic
    fun stopGlowAnimation(animator: ObjectAnimator?, key: String) {
        animator?.cancel()
        glowsShown[key] = glowTotal
    }

    /** Shows [text] over [anchor] for [duration] ms and counts a tooltip for [key]. */
    @JvmStatic
    fun showTooltip(anchor: View?, type: Int, duration: Long, key: String, text: String?): PopupWindow? {
        if (anchor == null || text.isNullOrEmpty() || anchor.windowToken == null) return null
        tooltipsShown[key] = (tooltipsShown[key] ?: 0) + 1
        val content = TextView(anchor.context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setBackgroundColor(if (type == defaultTooltipType) Color.DKGRAY else startColor)
        }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.showAsDropDown(anchor, 0, -2 * anchor.height, Gravity.TOP)
        anchor.postDelayed({ popup.dismiss() }, duration)
        return popup
    }

    /** A tap on the button of [key]: its press animation runs, and the tap is recorded. */
    @JvmStatic
    fun onButtonClicked(animData: Any?, key: String) {
        (animData as? View)?.let { animateScale(it, 200, 0.85f, 0.1f, 0.05f) }
        recordTap(key)
    }

    @JvmStatic
    fun recordTap(key: String) {
        lastTaps[key] = System.currentTimeMillis()
    }

    /** A glow-tap event: the key, the button's text and two counts. */
    @JvmStatic
    fun trackGlowEvent(eventName: String, key: String, text: String?, first: String?, second: String?) {
        val builder = ZConsumerTracker.getEventBuilder()
        builder.eventName = eventName
        builder.var1 = key
        builder.var2 = text
        builder.var3 = first
        builder.var4 = second
        Jumbo.logEvent(builder.build())
    }

    @JvmStatic
    fun sendTrackingEvent(eventName: String, key: String, text: String?, first: String?, second: String?) = trackGlowEvent(eventName, key, text, first, second)

    @JvmStatic
    fun trackGlow(eventName: String, key: String, text: String?, first: String?, second: String?) = trackGlowEvent(eventName, key, text, first, second)

    /** Presses [view] down to [pressedScale], springs it past full size by [overshoot], then back by [settle], then to rest. */
    fun animateScale(view: View?, duration: Int, pressedScale: Float, overshoot: Float, settle: Float) =
        spring(view, duration.toLong(), pressedScale, overshoot, settle)

    fun animateBounce(view: View?, duration: Long, pressedScale: Float, overshoot: Float, settle: Float) =
        spring(view, duration, pressedScale, overshoot, settle)

    private fun spring(view: View?, duration: Long, pressedScale: Float, overshoot: Float, settle: Float) {
        view ?: return
        ValueAnimator.ofFloat(1f, pressedScale, 1f + overshoot, 1f - settle, 1f).apply {
            this.duration = duration * 4
            addUpdateListener {
                val scale = it.animatedValue as Float
                view.scaleX = scale
                view.scaleY = scale
            }
            start()
        }
    }
}
