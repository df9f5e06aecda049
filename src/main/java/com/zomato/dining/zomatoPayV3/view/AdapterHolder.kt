package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The pay cart's list adapter; its rows are dropped when the screen's view goes, so a new view starts empty. */
class AdapterHolder(
    fragment: Fragment,
    renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
) : UniversalAdapter(renderers) {
    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner -> if (owner == null) clearItems() }
    }
}
