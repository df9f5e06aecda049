package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Plays the assisted-buying pill on the membership page ([rootView]): the [iconView] in its
 * [iconContainerView] rises in, the [pillView] widens from [iconSize] to [expandedWidth] with its
 * [titleView] and [subtitleView], and may collapse back to the icon, slid by [horizontalOffset].
 * [animatorSet] is the sequence running now; [isExpanded] tells where the pill stands.
 */
class AssistedBuyingHelper(val rootView: View) {
    var data: AssistedBuyingData? = null
    var iconView: View? = null
    var pillView: View? = null
    var iconContainerView: View? = null
    var titleView: View? = null
    var subtitleView: View? = null
    var iconSize: Int = 0
    var iconContainerSize: Int = 0
    var expandedWidth: Int = 0
    var horizontalOffset: Int = 0
    var animatorSet: AnimatorSet? = null
    var isExpanded: Boolean = false

    /** Brings the pill back from a collapse slide to its expanded place. */
    fun createFirstExpandAnimator(): Animator = ObjectAnimator.ofFloat(pillView, "translationX", 0f)

    /** Brings the icon and its container back from a collapse slide. */
    fun createSecondExpandAnimator(): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(iconView, "translationX", 0f),
            ObjectAnimator.ofFloat(iconContainerView, "translationX", 0f)
        )
    }

    /** Sets the pill's width to [width] px. */
    fun setPillWidth(width: Int) {
        val pill = pillView ?: return
        val layoutParams = pill.layoutParams ?: return
        layoutParams.width = width
        pill.layoutParams = layoutParams
    }

    companion object {
        /** Where the checksum of the last pill seen is kept. */
        const val CHECKSUM_KEY = "zpro_assisted_buying_checksum"
    }
}
