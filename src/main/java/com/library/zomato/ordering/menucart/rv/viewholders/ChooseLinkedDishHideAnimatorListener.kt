/*
 * Listener for a hide animation: it keeps the view visible while the animation runs, sets it to
 * GONE when the animation ends or is cancelled, and then tells the holder's customisation
 * listener, if one is set, that the tooltip is hidden.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.view.View
import com.zomato.ui.lib.atom.NitroToolTipAlertData

class ChooseLinkedDishHideAnimatorListener(
    private val view: View, private val holder: ChooseLinkedDishCustomisationVH, data: NitroToolTipAlertData
) : Animator.AnimatorListener {

    /**
     * Set by the first hide report and cleared at each start, so an end or cancel callback that
     * follows another one does not report again.
     */
    private var hiddenReported = false

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        hiddenReported = false
        holder.animator?.apply {
            startDelay = 0
        }

    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        if (!hiddenReported) {
            hiddenReported = true
            holder.customisationListener?.onToolTipHidden()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so onToolTipHidden is
     * reported only once per run.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
        if (!hiddenReported) {
            hiddenReported = true
            holder.customisationListener?.onToolTipHidden()
        }
    }
}
