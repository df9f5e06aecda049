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
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/** Image-text type 30 snippets (an image over a title); a tap goes to [imageTextSnippetType30InteractionClickListener]. */
class ImageTextViewRendererType30(
    private val imageTextSnippetType30InteractionClickListener: ImageTextType30InteractionListener? = null,
) : DataRenderer<ImageTextSnippetDataType30, ImageTextViewRendererType30.ImageTextType30VH>(ImageTextSnippetDataType30::class.java) {

    interface ImageTextType30InteractionListener {
        fun onImageTextType30Clicked(data: ImageTextSnippetDataType30)
    }

    inner class ImageTextType30VH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)

        fun bindData(data: ImageTextSnippetDataType30) = bindView(data, this)
    }

    override fun createViewHolder(parent: ViewGroup): ImageTextType30VH =
        ImageTextType30VH(LayoutInflater.from(parent.context).inflate(R.layout.item_image_text_snippet, parent, false))

    override fun bindView(item: ImageTextSnippetDataType30, holder: ImageTextType30VH?) {
        holder ?: return
        AtomicViewUtils.setImageData(holder.image, item.imageData)
        AtomicViewUtils.setTextData(holder.title, item.titleData)
        holder.itemView.setOnClickListener { imageTextSnippetType30InteractionClickListener?.onImageTextType30Clicked(item) }
    }
}
