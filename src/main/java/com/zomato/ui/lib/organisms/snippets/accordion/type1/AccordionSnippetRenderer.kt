/*
 * Binds accordion snippet data to RecyclerView rows. createViewHolder inflates the card layout and
 * gives every holder the same interaction callback. bindView passes the whole data object to the
 * holder, which rebuilds the row. rebindView uses only expand/collapse payloads to flip the
 * existing row open or closed without rebuilding it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class AccordionSnippetRenderer(
    val interaction: AccordionSnippetViewHolder.AccordionSnippetInteraction
) :
    DataRenderer<UniversalRvData, RecyclerView.ViewHolder>(AccordionSnippetDataType1::class.java) {

    override fun bindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        (data as AccordionSnippetDataType1).let {
            val accordionSnippetViewHolder: AccordionSnippetViewHolder? =
                holder as AccordionSnippetViewHolder?

            super.bindView(it, holder)
            accordionSnippetViewHolder?.bindSnippetData(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_accordion_snippet_type1, parent, false)
        return AccordionSnippetViewHolder(
            itemView,
            interaction
        )
    }

    override fun rebindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        (data as AccordionSnippetDataType1).let {
            val accordionSnippetViewHolder: AccordionSnippetViewHolder? =
                holder as AccordionSnippetViewHolder?

            super.rebindView(it, holder, payloads)

            // Only AccordionType1ExpandPayload is handled and any other payload is ignored. A
            // payload whose shouldExpand is null leaves the row in its current state.
            payloads.forEach { payload ->
                when (payload) {
                    is AccordionType1ExpandPayload -> {
                        payload.shouldExpand?.let {
                            // This changes only the chevron and visibility, so the timeline rows
                            // built by the last full bind are reused as they are.
                            accordionSnippetViewHolder?.updateExpandState(it)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
