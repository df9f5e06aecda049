/*
 * Handles taps on a savings view's right button by reading the owner's savingsData and
 * actionListener at click time, so each tap uses the latest bound data. Mode 0 always tracks and
 * reports the right button, even if it is null. Any other mode does that only when rightButtonData
 * exists, and otherwise sends clickActionData to onClickAction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.uikit.OrderingUikitTracker

class SavingsButtonClickListener(val owner: AnimatedViewHolder, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                OrderingUikitTracker.trackButtonEvent(owner.savingsData?.rightButtonData, "tap", null, null, null)

                owner.actionListener?.onRightButtonClicked(
                    owner.savingsData?.rightButtonData,
                    owner.savingsData?.loaderSourceId
                )
            }

            else -> {
                val rb = owner.savingsData?.rightButtonData
                val listener = owner.actionListener
                // Tracking happens whenever the button data exists, even when no listener is set.
                if (rb != null) {
                    OrderingUikitTracker.trackButtonEvent(owner.savingsData?.rightButtonData, "tap", null, null, null)
                    listener?.onRightButtonClicked(
                        owner.savingsData?.rightButtonData,
                        owner.savingsData?.loaderSourceId
                    )
                } else {
                    listener?.onClickAction(
                        owner.savingsData?.clickActionData,
                        owner.savingsData?.loaderSourceId
                    )
                }
            }
        }
    }
}
