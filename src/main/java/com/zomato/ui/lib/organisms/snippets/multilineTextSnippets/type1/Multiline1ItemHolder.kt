package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row showing a multi-line text row (type 1); a tap goes to [interaction] with its data. */
class Multiline1ItemHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMultilineTextSnippet1Clicked(data: MultilineSnippetDataType1?)
    }

    var currentData: MultilineSnippetDataType1? = null
        private set

    fun bind(data: MultilineSnippetDataType1?) {
        currentData = data
    }
}
