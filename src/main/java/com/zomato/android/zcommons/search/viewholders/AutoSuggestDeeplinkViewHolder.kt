package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A search suggestion row that opens a deeplink: its tap goes to [interaction]. */
class AutoSuggestDeeplinkViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        /** The suggestion [title] was tapped; its deeplink's postback params and the actions that follow it. */
        fun onDeeplinkSuggestionClicked(title: String, postbackParams: String?, secondaryClickActions: List<ActionItemData>?)
    }
}
