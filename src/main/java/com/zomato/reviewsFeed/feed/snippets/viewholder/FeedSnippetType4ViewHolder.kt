/*
 * Holds a feed row's FeedSnippetType4Data and declares how a tap reaches the host. Interaction
 * takes the click action, non-null here though the data's own field is nullable, plus the tracking
 * list.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType4Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed row that hands its click action to [interaction] when tapped. */
class FeedSnippetType4ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFeedSnippetType4ItemClicked(clickAction: ActionItemData, trackingDataList: List<TrackingData>?)
    }

    var data: FeedSnippetType4Data? = null
}
