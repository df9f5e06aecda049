package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A comment row under a feed post; a tap hands its action to [interaction]. */
class FeedSnippetType11ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFeedType11Clicked(clickAction: ActionItemData, data: FeedSnippetType11Data?)
    }

    val listener: Interaction? get() = interaction
    var data: FeedSnippetType11Data? = null
}
