package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A suggestion card of search with an action button; a tap on the button goes to [listener]. */
class AutoSuggestButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData)
    }
}
