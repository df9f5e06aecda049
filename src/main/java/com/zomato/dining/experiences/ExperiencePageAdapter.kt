/*
 * Extends the shared list adapter to report each row as its view attaches to the window. The
 * report goes to whichever ExperiencePageAdapterListener was set last, and that listener passes on
 * only the first sighting of each item.
 */
package com.zomato.dining.experiences

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The list of an experiences page; its listener hears when rows come on screen. */
class ExperiencePageAdapter(renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>) :
    UniversalAdapter(renderers) {

    private var adapterListener: ExperiencePageAdapterListener? = null

    fun setAdapterListener(listener: ExperiencePageAdapterListener) {
        adapterListener = listener
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A row whose getItem result is null goes unreported, as does every row attached before a
        // listener is set. A row scrolled off and back on is passed again.
        getItem(holder.bindingAdapterPosition)?.let { adapterListener?.onItemShown(it) }
    }
}
