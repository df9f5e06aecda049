package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A search result row ([data]); a tap on one with a deeplink goes to [searchInteraction]. */
class SearchResultViewHolder(itemView: View, val searchInteraction: SearchInteraction?) : RecyclerView.ViewHolder(itemView) {
    var data: AutoSuggestData? = null

    interface SearchInteraction {
        fun onSearchResultClicked(url: String, postbackParams: String?, secondaryClickActions: List<ActionItemData>?)
    }
}
