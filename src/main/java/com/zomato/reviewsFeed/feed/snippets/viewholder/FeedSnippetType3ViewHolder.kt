package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType1Data
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post's author row; a tap on the author goes to [listener]. */
class FeedSnippetType3ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedSnippetType3PersonDetailsClicked(clickAction: ActionItemData, personData: FeedSnippetType1Data?)
    }

    /** The row's data holder. */
    class ItemViewModel(var snippetData: FeedSnippetType3Data? = null)

    var viewModel: ItemViewModel? = null

    /** Has the adapter bind this row again. */
    fun refresh() {
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
    }

    /** The person shown in the row. */
    class PersonVM(var personData: FeedSnippetType1Data? = null)

    var personVM: PersonVM? = null
}
