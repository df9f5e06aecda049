/*
 * Binds image-text type 8 rows. createViewHolder inflates the shared image-text layout and may fix
 * each row's width to a slice of the parent's width. bindView fills the image and title and sends
 * the row's tap, with its item, to the listener.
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8ClickListener

/**
 * Image-text type 8 snippets (an image over a title); [spanCount] of them share the width of the
 * list they sit in. A tap goes to [listener].
 */
class ImageTextViewRendererType8(
    private val listener: ImageTextType8ClickListener?,
    private val spanCount: Int = 1,
) : DataRenderer<ImageTextSnippetDataType8, ImageTextViewRendererType8.ImageTextType8VH>(ImageTextSnippetDataType8::class.java) {

    class ImageTextType8VH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun createViewHolder(parent: ViewGroup): ImageTextType8VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_text_snippet, parent, false)
        // The width is set only when spanCount is positive and the parent has already been
        // measured; otherwise the layout's own width stands. Integer division drops the remainder,
        // so a 1000 px parent with spanCount 3 gives rows of 333 px.
        if (spanCount > 0 && parent.measuredWidth > 0) view.layoutParams.width = parent.measuredWidth / spanCount
        return ImageTextType8VH(view)
    }

    override fun bindView(item: ImageTextSnippetDataType8, holder: ImageTextType8VH?) {
        holder ?: return
        AtomicViewUtils.setImageData(holder.image, item.imageData)
        AtomicViewUtils.setTextData(holder.title, item.titleData)
        // The listener is set on every bind, so a recycled row reports the item it now holds.
        holder.itemView.setOnClickListener { listener?.onImageTextType8Click(item) }
    }
}
