package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row with a pager card that shrinks a little while pressed and springs back ([scaledView] is the card). */
class ViewPagerSnippetType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The card that is pressed. */
    val containerView: View? = itemView

    /** The view scaled back to full size after the press. */
    val scaledView: View? = itemView
}
