package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** The server's snippet renderers (their taps told to [interaction]), then a page's own [renderers] and [vrProviders]. */
fun createUniversalRenderers(
    interaction: BaseSnippetInteractionProvider,
    renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    vrProviders: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
): ArrayList<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
    createSnippetRenderers(interaction).apply {
        addAll(renderers)
        addAll(vrProviders)
    }
