/*
 * Holds a feed post's likes row, with its data kept in an ItemViewModel. It declares the Listener
 * calls for a tap on the likes and for a tap on the whole row.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType9Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's likes row; a tap on the likes goes to [listener]. */
class FeedSnippetType9ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType9ViewLikesClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?)
        /**
         * Unlike the likes tap, a row tap also passes the click action, which may be null.
         */
        fun onFeedSnippetType9LayoutClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?, clickAction: ActionItemData?)
    }

    /** The row's data holder. */
    class ItemViewModel(var data: FeedSnippetType9Data? = null) {
        val snippetData: FeedSnippetType9Data? get() = data
    }

    var viewModel: ItemViewModel? = null
}
