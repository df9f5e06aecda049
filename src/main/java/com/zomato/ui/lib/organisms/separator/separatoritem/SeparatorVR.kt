/*
 * Draws a SeparatorItemData row: it inflates the item_separator layout, keeps the root FrameLayout
 * and the separator view inside it, and each bind pads the root and paints the line from the item.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class SeparatorVR : DataRenderer<SeparatorItemData, SeparatorVR.SeparatorVH>(SeparatorItemData::class.java) {

    class SeparatorVH(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        val line: View = container.findViewById(R.id.separator)
    }

    override fun createViewHolder(parent: ViewGroup): SeparatorVH =
        SeparatorVH(LayoutInflater.from(parent.context).inflate(R.layout.item_separator, parent, false) as FrameLayout)

    override fun bindView(item: SeparatorItemData, holder: SeparatorVH?) {
        // A missing holder makes the bind a no-op.
        holder ?: return
        holder.container.setPadding(item.sidePadding, item.topPadding, item.sidePadding, item.bottomPadding)
        holder.line.setBackgroundColor(ContextCompat.getColor(holder.container.context, item.colorRes))
    }
}
