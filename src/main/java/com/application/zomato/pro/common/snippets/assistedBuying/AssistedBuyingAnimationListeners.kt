package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.commons.helpers.BasePreferencesManager

/** The pill's page shows as the pill starts to appear. */
class AppearAnimationListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.rootView.visibility = View.VISIBLE
    }
}

/** The pill stands expanded once it has widened. */
class ExpandAnimationListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.isExpanded = true
    }
}

/** The pill's background gets its own drawable state before its colour changes, so shared drawables keep theirs. */
class BackgroundColorAnimationListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.pillView?.background?.mutate()
    }
}

/** The pill stands collapsed to its icon once the collapse ends. */
class CollapseAnimationListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.isExpanded = false
    }
}

/** A pill already seen shows, expanded, as its fade-in starts. */
class RestoreAnimationListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.rootView.visibility = View.VISIBLE
        helper.isExpanded = true
    }
}

/** The restored sequence is over: nothing runs any more. */
class RestoredSequenceListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.animatorSet = null
    }
}

/** The full sequence is over: this pill counts as seen (its checksum is kept) and nothing runs any more. */
class AnimationSequenceListener(private val helper: AssistedBuyingHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.data?.checksum?.let { BasePreferencesManager.putString(AssistedBuyingHelper.CHECKSUM_KEY, it) }
        helper.animatorSet = null
    }
}
