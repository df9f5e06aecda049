/*
 * Binds V2 image-text type 1 rows. createViewHolder inflates the shared image-text layout, finds
 * its image, title and subtitle views once, and may size the row to a share of the parent's width.
 * bindView fills those views from the item and sends the row's tap to the listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1

/**
 * V2 image-text type 1 snippets (an image over a title and subtitle); [spanCount] of them share
 * the width of the list they sit in. A tap goes to [listener].
 */
class V2ImageTextViewRendererType1(
    private val listener: ImageTextType1ClickListener?,
    private val spanCount: Int = 1,
) : DataRenderer<V2ImageTextSnippetDataType1, V2ImageTextViewRendererType1.V2ImageTextType1VH>(V2ImageTextSnippetDataType1::class.java) {

    class V2ImageTextType1VH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    override fun createViewHolder(parent: ViewGroup): V2ImageTextType1VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_text_snippet, parent, false)
        // This step is skipped when spanCount is not positive or the parent is not yet measured.
        // Otherwise integer division sets the width; for example, a 1080 px parent with spanCount
        // 2 gives rows of 540 px.
        if (spanCount > 0 && parent.measuredWidth > 0) view.layoutParams.width = parent.measuredWidth / spanCount
        return V2ImageTextType1VH(view)
    }

    override fun bindView(item: V2ImageTextSnippetDataType1, holder: V2ImageTextType1VH?) {
        holder ?: return
        AtomicViewUtils.setImageData(holder.image, item.imageData)
        AtomicViewUtils.setTextData(holder.title, item.titleData)
        AtomicViewUtils.setTextData(holder.subtitle, item.subtitleData)
        // The listener is reset on each bind, so a recycled row reports its current item; with a
        // null listener, the tap does nothing.
        holder.itemView.setOnClickListener { listener?.onImageTextType1V2Click(item) }
    }
}
