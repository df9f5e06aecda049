/*
 * Turns ZStepper events on a recommended-dish card into cart actions on the view holder's
 * listener. Increment adds and decrement removes whichever item the holder has bound at that
 * moment, passing its position in the recommendation list and its modification source. Reaching
 * the maximum reports that item's id.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.atomiclib.molecules.ZStepper

class RecommendedDishStepperListener(val viewHolder : RecommendedDishViewHolder) : ZStepper.StepperInterface {
    override fun onDecrement() {
        // Nothing is sent while no item has been bound yet.
        viewHolder?.recommendedItem?.let {
            viewHolder.listener?.removeItem(
                data = it,
                position = it.positionInRecommendationList,
                sourceForDishModification = viewHolder.recommendedItem!!.sourceForDishModification
            )
        }
    }

    override fun onMaxCountReached() {
        viewHolder?.listener?.onMaxQuantityReached(CommonsHelper.nonNullString(viewHolder?.recommendedItem?.id))
    }

    override fun onIncrement() {
        // dataList is passed as null because a recommendation card adds a single item.
        viewHolder?.recommendedItem?.let {
            viewHolder.listener?.addItem(
                data = it,
                dataList = null,
                position = it.positionInRecommendationList,
                sourceForDishModification = viewHolder.recommendedItem!!.sourceForDishModification
            )
        }
    }
}
