/*
 * A UniversalAdapter built with the given renderers that adds only a public getter for the rows it
 * currently holds.
 */
package com.library.zomato.ordering.newpromos.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The promo page's list of promo cards. */
class PromoAdapter(renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>) : UniversalAdapter(renderers) {
    fun getItems(): List<UniversalRvData> = items
}
