package com.zomato.dining.commons

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetViewHolder

/** The renderers of the rows that dining pages show. */
object DiningSnippetBuilder {
    /**
     * Renderers of the dining rows; [onAction] is for the click actions of rows that carry one (the
     * accordion rows drawn here carry none: a tap opens or closes the row's content on its next bind).
     */
    fun build(@Suppress("UNUSED_PARAMETER") onAction: (ActionItemData?) -> Unit): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        listOf(
            AccordionSnippetRenderer(object : AccordionSnippetViewHolder.AccordionSnippetInteraction {
                override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
                    data.isExpanded = data.isExpanded?.not()
                }
            }),
        )

    /** The same renderers, for a page whose row actions [callback] runs. */
    fun getSnippetRenderers(callback: (ActionItemData?) -> Unit) = build(callback)
}
