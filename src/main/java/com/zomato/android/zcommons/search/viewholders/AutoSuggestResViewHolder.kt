package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant suggestion row of search; its multi-line buttons go to [interaction]. */
class AutoSuggestResViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** What the row was bound with. */
    class RendererData(val autoSuggestData: AutoSuggestData)

    interface Interaction {
        /** A multi-line button with a deeplink [id] was tapped. */
        fun onMultilineButtonClicked(id: String, postbackParams: String?, secondaryClickActions: List<ActionItemData>?)
    }

    lateinit var rendererData: RendererData
    var suggestionData: AutoSuggestData? = null
}
