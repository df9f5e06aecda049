/*
 * Sets the top margins of the header bottom container and the recycler view from the current
 * insets and offset, stores the resulting margin as bottomPadding, and requests layout. The insets
 * are read from shared IntRef holders when the runnable executes, so it uses their latest values
 * rather than those at construction.
 */
package com.application.zomato.newRestaurant.view

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.setMargins
import kotlin.jvm.internal.Ref

class ResMenuLayoutOffsetRunnable(private val activity: LegendsResMenuCartActivity,
    private val offset: Int,
    private val topInset: Ref.IntRef,
    private val bottomInset: Ref.IntRef,
    private val context: LegendsResMenuCartActivity,
    private val extraOffset: Ref.IntRef) : Runnable {
    override fun run() {
        activity.headerBottomContainer?.let { headerBottomContainer ->
            val totalInset = topInset.element + offset + bottomInset.element
            headerBottomContainer.setMargins(
                top = totalInset + context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_loose))
        }
        activity.recyclerView?.let { recyclerView ->
            val topPadding = offset + bottomInset.element + topInset.element
            val lp =
                activity.topSnippetImage?.layoutParams as? ViewGroup.MarginLayoutParams
            val marginTop = lp?.topMargin ?: 0
            recyclerView.setMargins(
                top = (topPadding - marginTop) + extraOffset.element + context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_loose))
        }
        // This takes the container's top margin just set above, or 0 when there is no container or
        // its params carry no margins.
        activity.bottomPadding = ((activity.headerBottomContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin) ?: 0
        activity.recyclerView?.requestLayout()
        activity.headerBottomContainer?.requestLayout()
    }
}
