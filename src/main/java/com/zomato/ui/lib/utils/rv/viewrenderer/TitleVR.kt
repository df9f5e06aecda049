/*
 * Binds heading rows. Each holder wraps a TitleVH view built in code with the optional listener,
 * and bindView hands the whole TitleRvData to that view's setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

/** Heading rows ([TitleRvData]) drawn by [TitleVH]; a tap on the row's button goes to [listener]. */
class TitleVR(private val listener: SnippetInteractionListener? = null) :
    DataRenderer<TitleRvData, TitleVR.TitleViewHolder>(TitleRvData::class.java) {

    class TitleViewHolder(val view: TitleVH) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): TitleViewHolder =
        TitleViewHolder(TitleVH(parent.context, listener = listener).apply {
            /**
             * The view is created without a parent, so it is given full-width, wrap-content list
             * params here.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: TitleRvData, holder: TitleViewHolder?) {
        // Nothing happens for a null holder.
        holder?.view?.setData(item)
    }
}
