package com.library.zomato.ordering.menucart.rv

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The adapter of the menu and cart lists: the rows of [renderers], told to [Interaction]. */
class MenuCartAdapter(
    renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
) : UniversalAdapter(renderers) {

    /** What the menu and cart rows ask of their screen. */
    interface Interaction
}
