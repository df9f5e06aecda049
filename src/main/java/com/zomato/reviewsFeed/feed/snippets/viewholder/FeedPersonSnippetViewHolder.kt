package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed row about a person; a tap hands the row's action to [interaction]. */
class FeedPersonSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingDataList: List<TrackingData>?)
    }

    /** The row's data holder. */
    class ItemViewModel(var data: FeedSnippetType1Data? = null)

    var viewModel: ItemViewModel? = null
}
