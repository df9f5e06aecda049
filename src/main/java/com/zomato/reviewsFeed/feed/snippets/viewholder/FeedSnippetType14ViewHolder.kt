package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType14Data

/** A feed row with a left and a right icon; the selected one shows selected, the other not. */
class FeedSnippetType14ViewHolder(
    itemView: View,
    val leftIconView: View,
    val rightIconView: View,
    val listener: Listener?
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun leftIconClicked()
        fun rightIconClicked()
    }

    var data: FeedSnippetType14Data? = null

    /** [data] under the name the reviews feed's click listener reads. */
    var snippetData: FeedSnippetType14Data?
        get() = data
        set(value) { data = value }

    fun refreshIcons() = updateSelection()

    /** Marks the icon view of [FeedSnippetType14Data.selectedIcon] as selected. */
    fun updateSelection() {
        val selected = data?.selectedIcon
        leftIconView.isSelected = selected != null && selected === data?.leftIcon
        rightIconView.isSelected = selected != null && selected === data?.rightIcon
    }
}
