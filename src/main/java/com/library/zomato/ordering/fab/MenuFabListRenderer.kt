package com.library.zomato.ordering.fab

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/**
 * One row of a menu fab's section list: the section's name and dish count. A tap on a collapsed group
 * opens it; a tap on any other row is a section click.
 */
class MenuFabListRenderer(private val listener: MenuFabHost.FabListener) :
    DataRenderer<MenuFab.FabListData, MenuFabListRenderer.RowHolder>(MenuFab.FabListData::class.java) {

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup): RowHolder = RowHolder(TextView(parent.context))

    override fun bindView(item: MenuFab.FabListData, holder: RowHolder?) {
        holder ?: return
        holder.textView.text = "${item.name.orEmpty()}  ${item.count}"
        holder.textView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (item is MenuFab.FabListDataV2 && item.isCollapsed) {
                listener.expandItem(item)
            } else if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(item, position)
            }
        }
    }
}
