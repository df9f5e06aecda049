/*
 * Maps MastHeadSnippetDataType1 items to MastHeadType1ViewHolder rows inflated from the same
 * masthead layout the scratch-card renderer uses, handing every holder this renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class MastHeadType1VR(private val listener: MastHeadType1ViewHolder.InteractionListener?) :
    DataRenderer<MastHeadSnippetDataType1, MastHeadType1ViewHolder>(MastHeadSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): MastHeadType1ViewHolder =
        MastHeadType1ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_masthead_snippet, parent, false), listener)

    override fun bindView(item: MastHeadSnippetDataType1, holder: MastHeadType1ViewHolder?) {
        // A null holder skips binding.
        holder?.bind(item)
    }
}
