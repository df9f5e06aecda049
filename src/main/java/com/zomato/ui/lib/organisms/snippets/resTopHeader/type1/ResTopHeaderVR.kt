/*
 * Renders each ResTopHeaderData item in a list by inflating the header layout into a
 * ResTopHeaderVH that shares this renderer's listener, then binding the item to it.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class ResTopHeaderVR(private val listener: ResTopHeaderVH.InteractionListener?) :
    DataRenderer<ResTopHeaderData, ResTopHeaderVH>(ResTopHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ResTopHeaderVH =
        ResTopHeaderVH(LayoutInflater.from(parent.context).inflate(R.layout.layout_res_top_header, parent, false), listener)

    override fun bindView(item: ResTopHeaderData, holder: ResTopHeaderVH?) {
        // A null holder binds nothing; otherwise binding also reports the page to the listener as
        // viewed.
        holder?.bind(item)
    }
}
