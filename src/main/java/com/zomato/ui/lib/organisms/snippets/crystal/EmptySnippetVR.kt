/*
 * Renders spacer rows: createViewHolder makes a bare full-width View of zero height, and bindView
 * then sizes it from the data and paints its background.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/** Draws an [EmptySnippetData]: a blank row of its height (px) in its background colour. */
class EmptySnippetVR : DataRenderer<EmptySnippetData, EmptySnippetVR.EmptySnippetVH>(EmptySnippetData::class.java) {

    class EmptySnippetVH(val view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): EmptySnippetVH =
        EmptySnippetVH(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) })

    override fun bindView(item: EmptySnippetData, holder: EmptySnippetVH?) {
        holder ?: return
        // Reassigning layoutParams makes the new height take effect; a null height gives 0, which
        // collapses the row.
        holder.view.layoutParams = holder.view.layoutParams.apply { height = item.height ?: 0 }
        // A colour that cannot be resolved becomes 0, a fully transparent background.
        holder.view.setBackgroundColor(AtomicViewUtils.getColorFromData(holder.view.context, item.bgColor) ?: 0)
    }
}
