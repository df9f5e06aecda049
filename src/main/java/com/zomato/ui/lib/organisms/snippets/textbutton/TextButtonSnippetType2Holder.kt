package com.zomato.ui.lib.organisms.snippets.textbutton

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

/** A list row showing a text button snippet (type 2); a tap on its subtitle's suffix icon goes to [interaction]. */
class TextButtonSnippetType2Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSubtitleSuffixIconClicked(clickAction: ActionItemData?)
    }

    var currentData: TextButtonSnippetDataType2? = null
        private set

    /** Shows [data]; [suffixIconView] is the view of the subtitle's suffix icon. */
    fun bind(data: TextButtonSnippetDataType2?, suffixIconView: View) {
        currentData = data
        suffixIconView.setOnClickListener(SnippetClickListener(this, 11))
    }
}
