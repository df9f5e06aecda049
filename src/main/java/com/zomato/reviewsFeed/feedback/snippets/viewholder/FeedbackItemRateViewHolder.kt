/*
 * Holds one rating row of the feedback list: data keeps the row's bound item, and updateSelection
 * shows the row as selected or not by setting its root view's selected state.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.data.FeedbackItemRateData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feedback row that asks for a rating; its action goes to [listener]. */
class FeedbackItemRateViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRateClicked(clickAction: ActionItemData)
        fun onRateExpandClicked(data: FeedbackItemRateData)
    }

    var data: FeedbackItemRateData? = null
    /**
     * Reads data on each access, so it always matches the current binding.
     */
    val snippetData: FeedbackItemRateData? get() = data

    fun updateSelection(selected: Boolean) {
        itemView.isSelected = selected
    }
}
