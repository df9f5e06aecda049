package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of suggested search keywords; a tapped keyword goes to the page's SuggestedKeywordsListener. */
class SuggestedKeywordsHolder(itemView: View, val listener: SuggestedKeywordsListener?) : RecyclerView.ViewHolder(itemView) {

    interface SuggestedKeywordsListener {
        fun onTypeSuggestedKeywordsItemClicked(listener: SuggestedKeywordsListener?)
    }
}
