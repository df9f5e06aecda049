package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** A list row showing a tabular snippet (type 2); a tap on its single image goes to [interaction] and is tracked. */
class TabularSnippetType2Holder(itemView: View, val interaction: TabularSnippetType2Listener?) : RecyclerView.ViewHolder(itemView) {

    interface TabularSnippetType2Listener {
        fun onSingleImageClicked(clickAction: ActionItemData?)
    }

    var currentData: TabularSnippetDataType2? = null
        private set

    fun bind(data: TabularSnippetDataType2?) {
        currentData = data
        itemView.setOnClickListener(SnippetClickListener(this, 9))
    }
}
