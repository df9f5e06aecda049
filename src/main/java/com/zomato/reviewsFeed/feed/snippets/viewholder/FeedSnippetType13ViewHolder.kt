/*
 * Holds a feed post's layout row and its data. It declares the Interaction call that receives a
 * tap with the row's data and tracking list; that interaction may be null.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType13Data
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's layout row; a tap goes to [interaction]. */
class FeedSnippetType13ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFeedSnippetType13LayoutClicked(data: FeedSnippetType13Data, trackingDataList: List<TrackingData>?)
    }

    var data: FeedSnippetType13Data? = null
}
