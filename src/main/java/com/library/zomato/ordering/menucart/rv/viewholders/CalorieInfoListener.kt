/*
 * Repositions the owner's calorie card once its heights are measured, and pads the owner's padded
 * view below it to match.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.FrameLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView

class CalorieInfoListener(val owner: CalorieInfoVH): CalorieInfoCardView.HeightChangeListener {

    override fun onHeightsMeasured(cardHeight: Int, contentHeight: Int) {
        owner.calorieInfoView.layoutParams.apply {
            (this as FrameLayout.LayoutParams).topMargin = owner.baseTopMargin - (cardHeight / 2)
            owner.calorieInfoView.layoutParams = this
        }
        val topPadding = (contentHeight / 2) + ViewUtils.convertDpToPixel(8f).toInt()
        owner.paddedView?.let { view ->
            view.setPadding(
                view.paddingStart,
                topPadding,
                view.paddingEnd,
                view.paddingBottom
            )
        }
    }

}
