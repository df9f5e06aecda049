/*
 * Handles taps on a savings view's title area, reading the owner's savingsData and actionListener
 * when the tap happens. Mode 0 tracks and reports the bottom button. Any other mode tries the
 * title's suffix icon first, then the right button, and finally clickActionData.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.uikit.OrderingUikitTracker

class SavingsTitleClickListener(val owner: AnimatedViewHolder, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                OrderingUikitTracker.trackButtonEvent(owner.savingsData?.bottomButtonData, "tap", null, null, null)

                owner.actionListener?.onBottomButtonClicked(
                    owner.savingsData?.bottomButtonData
                )
            }

            else -> {
                val listener = owner.actionListener
                // The suffix icon's tap is tracked whenever the icon exists. Only a non-null
                // listener gets onTitleSuffixIconClicked and ends the handling here.
                if (owner.savingsData?.titleData?.suffixIcon != null) {
                    OrderingUikitTracker.trackButtonEvent(owner.savingsData?.titleData?.suffixIcon, "tap", null, null, null)
                    if (listener != null) {
                        listener.onTitleSuffixIconClicked(
                            owner.savingsData?.titleData?.suffixIcon?.clickAction,
                            owner.savingsData?.loaderSourceId
                        )
                        return
                    }
                }
                // Without a listener for the suffix icon, fall back to the right button or the click action
                if (owner.savingsData?.rightButtonData != null) {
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
