package com.library.zomato.ordering.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload

/** The renderers of the server's snippet rows (SnippetResponseDataTypeAdapterFactory's types), their taps told to [provider]. */
fun createSnippetRenderers(provider: BaseSnippetInteractionProvider): ArrayList<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
    arrayListOf(AccordionSnippetRenderer(provider))

/** The server's snippet renderers (taps told to [provider]), then a page's own [renderers]. */
fun getSnippetTypeProvidersList(
    provider: BaseSnippetInteractionProvider,
    renderers: List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
): ArrayList<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
    createSnippetRenderers(provider).apply { addAll(renderers) }

/** Opens a closed accordion row of [adapter] or closes an open one, in place; a row without a chevron (null isExpanded) stays. */
fun toggleAccordion(adapter: UniversalAdapter, data: AccordionSnippetDataType1) {
    val expand = data.isExpanded?.not() ?: return
    data.isExpanded = expand
    adapter.updateItemWithPayload(adapter.items.indexOf(data), AccordionType1ExpandPayload(expand))
}

/** A tapped accordion row: one with a click action (a restaurant's) runs it on [activity], a [source] page; another opens or closes. */
fun onAccordionTapped(activity: FragmentActivity, source: String, adapter: UniversalAdapter, data: AccordionSnippetDataType1) {
    data.clickAction?.let { SnippetInteractionProvider(activity, source).handleClickActionEvent(it) } ?: toggleAccordion(adapter, data)
}
