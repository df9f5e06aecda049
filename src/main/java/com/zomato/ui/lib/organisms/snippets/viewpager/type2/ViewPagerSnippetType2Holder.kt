package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row with a pager card that shrinks a little while pressed and springs back ([scaledView] is the card). */
class ViewPagerSnippetType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemSelected(data: ViewPagerSnippetType2Data)
    }

    var interaction: Interaction? = null

    /** The id of the item that is selected now; a tap on another item selects it. */
    var selectedId: String? = null

    var currentData: ViewPagerSnippetType2Data? = null
        private set

    fun bind(data: ViewPagerSnippetType2Data?, selectedId: String?) {
        currentData = data
        this.selectedId = selectedId
        itemView.setOnClickListener(com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener(this, 25))
    }

    /** The card that is pressed. */
    val containerView: View? = itemView

    /** The view scaled back to full size after the press. */
    val scaledView: View? = itemView
}
