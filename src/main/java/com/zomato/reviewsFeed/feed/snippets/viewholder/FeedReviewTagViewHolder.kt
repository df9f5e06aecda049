package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A review tag in the feed; [state] 0 shows it unselected, any other value selected. */
class FeedReviewTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var state: Int = 0
        private set

    fun updateState(state: Int) {
        this.state = state
        itemView.isSelected = state != 0
    }
}
