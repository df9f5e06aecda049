package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** Image-text type 30 snippets (an image over a title) in a list; a tap on a row's right icon goes to [imageTextSnippetType30InteractionClickListener]. */
class ImageTextViewRendererType30(
    private val imageTextSnippetType30InteractionClickListener: Interaction? = null,
) : DataRenderer<ImageTextSnippetDataType30, ImageTextViewRendererType30.ViewHolder>(ImageTextSnippetDataType30::class.java) {

    interface Interaction {
        fun onImageTextType30RightIconClick(clickAction: ActionItemData?)
    }

    /** A row of the snippet; a tap on its right icon ([rightIconView]) goes to [interaction] and is tracked. */
    class ViewHolder(itemView: View, private val rightIconView: ZIconFontTextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val title: TextView = itemView.findViewById(R.id.title)

        var currentData: ImageTextSnippetDataType30? = null
            private set

        fun bindData(data: ImageTextSnippetDataType30?) {
            currentData = data
            AtomicViewUtils.setImageData(image, data?.imageData)
            AtomicViewUtils.setTextData(title, data?.titleData)
            rightIconView.setIconData(data?.rightIcon)
            rightIconView.setOnClickListener(SnippetClickListener(this, 27))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_text_snippet, parent, false)
        // The row's layout has no right icon of its own, so one is added at its end.
        val rightIconView = ZIconFontTextView(parent.context).also { it.id = R.id.right_icon; (view as ViewGroup).addView(it) }
        return ViewHolder(view, rightIconView, imageTextSnippetType30InteractionClickListener)
    }

    override fun bindView(item: ImageTextSnippetDataType30, holder: ViewHolder?) {
        holder?.bindData(item)
    }
}
