/*
 * Renders MastHeadVideoSnippetDataType1 items in a list: createViewHolder inflates the masthead
 * layout into a new MastHeadVideoType1VH given this renderer's one listener, and bindView passes
 * each item to that holder's bind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class MastHeadVideoType1VR(private val listener: MastHeadVideoType1VH.InteractionListener?) :
    DataRenderer<MastHeadVideoSnippetDataType1, MastHeadVideoType1VH>(MastHeadVideoSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): MastHeadVideoType1VH =
        MastHeadVideoType1VH(LayoutInflater.from(parent.context).inflate(R.layout.layout_masthead_snippet, parent, false), listener)

    override fun bindView(item: MastHeadVideoSnippetDataType1, holder: MastHeadVideoType1VH?) {
        // A null holder is skipped.
        holder?.bind(item)
    }
}
