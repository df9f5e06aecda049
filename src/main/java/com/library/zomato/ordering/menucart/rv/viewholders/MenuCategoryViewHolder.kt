/*
 * Each bind sets the title and a new click listener that captures that call's data. A recycled row
 * therefore reports the header it was last bound to.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData

/** The header row of a menu category; a tap is handed to [interaction]. */
class MenuCategoryViewHolder(
    private val titleView: TextView,
    private val interaction: Interaction?
) : RecyclerView.ViewHolder(titleView) {

    fun bind(data: MenuCategoryHeaderData) {
        titleView.text = data.title
        // This replaces the listener from an earlier bind. With a null interaction, a tap does
        // nothing.
        titleView.setOnClickListener(View.OnClickListener { interaction?.onCategoryHeaderClicked(data) })
    }

    interface Interaction {
        fun onCategoryHeaderClicked(data: MenuCategoryHeaderData?)
    }
}
