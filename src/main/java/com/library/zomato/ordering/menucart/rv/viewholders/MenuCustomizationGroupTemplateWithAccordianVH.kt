package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A customisation group row whose options fold open and shut under its header, like an
 * accordion. A fold lasts one millisecond per dp of the options' height, so taller groups open
 * more slowly (ShowChildrenDensityFunction and HideChildrenDensityFunction).
 */
class MenuCustomizationGroupTemplateWithAccordianVH(
    itemView: View,
    private val childrenContainer: View
) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context

    /** Unfolds the options from no height to their measured height. */
    fun showChildren() {
        childrenContainer.measure(
            View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = childrenContainer.measuredHeight
        childrenContainer.layoutParams.height = 0
        childrenContainer.visibility = View.VISIBLE
        animateHeight(0, targetHeight, ShowChildrenDensityFunction(this).invoke(targetHeight)) {
            childrenContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            childrenContainer.requestLayout()
        }
    }

    /** Folds the options away from their current height, then hides them. */
    fun hideChildren() {
        val startHeight = childrenContainer.height
        animateHeight(startHeight, 0, HideChildrenDensityFunction(this).invoke(startHeight)) {
            childrenContainer.visibility = View.GONE
        }
    }

    private fun animateHeight(from: Int, to: Int, durationMs: Long, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = durationMs
            addUpdateListener {
                childrenContainer.layoutParams.height = it.animatedValue as Int
                childrenContainer.requestLayout()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = onEnd()
            })
            start()
        }
    }
}
