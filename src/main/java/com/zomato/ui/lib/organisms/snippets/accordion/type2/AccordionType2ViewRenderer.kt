/*
 * Maps AccordionType2Data to AccordionType2ViewHolder for the universal adapter. A full bind
 * redraws the whole row. A payload rebind only animates the expand icon, and only for
 * UpdateExpandCollapsePayload, so toggling an accordion does not redo images, text or layout.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.databinding.AccordionType2Binding
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

class AccordionType2ViewRenderer(val listener: AccordionType2Listener) : DataRenderer<UniversalRvData, RecyclerView.ViewHolder>(AccordionType2Data::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as AccordionType2Data
        val viewHolder = holder as AccordionType2ViewHolder?
        super.bindView(item, viewHolder)
        viewHolder?.bind(item)
    }

    override fun rebindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as AccordionType2Data
        val viewHolder = holder as AccordionType2ViewHolder?
        super.rebindView(item, viewHolder, payloads)
        // Payloads of other types are ignored, and so is the case where the holder is null.
        for (payload in payloads) {
            if (payload is UpdateExpandCollapsePayload && viewHolder != null) viewHolder.setExpandedAnimated(payload.isExpand)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = AccordionType2ViewHolder(
        AccordionType2Binding.inflate(LayoutInflater.from(parent.context), parent),
        listener
    )

    /**
     * Sent as a notifyItemChanged payload to animate an expand or collapse instead of rebinding
     * the row; as a data class it compares by value.
     */
    data class UpdateExpandCollapsePayload(val isExpand: Boolean)
}
