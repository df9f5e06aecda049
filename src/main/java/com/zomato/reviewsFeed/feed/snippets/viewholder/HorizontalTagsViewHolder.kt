package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.HorizontalTagsData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's row of tags; a tap on the row goes to [interaction]. */
class HorizontalTagsViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onHorizontalTagsSnippetLayoutClicked(data: HorizontalTagsData, trackingDataList: List<TrackingData>?)
    }

    var data: HorizontalTagsData? = null
}
