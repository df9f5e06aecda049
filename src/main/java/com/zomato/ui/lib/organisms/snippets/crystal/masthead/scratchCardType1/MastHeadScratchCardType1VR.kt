/*
 * Hooks MastHeadScratchCardDataType1 items into the list: the renderer inflates the masthead
 * layout for each new holder, passes it the listener, and binds items by delegating to the
 * holder's bind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class MastHeadScratchCardType1VR(private val listener: MastHeadScratchCardType1VH.InteractionListener?) :
    DataRenderer<MastHeadScratchCardDataType1, MastHeadScratchCardType1VH>(MastHeadScratchCardDataType1::class.java) {

    /**
     * attachToRoot is false because the list attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): MastHeadScratchCardType1VH =
        MastHeadScratchCardType1VH(LayoutInflater.from(parent.context).inflate(R.layout.layout_masthead_snippet, parent, false), listener)

    override fun bindView(item: MastHeadScratchCardDataType1, holder: MastHeadScratchCardType1VH?) {
        holder?.bind(item)
    }
}
