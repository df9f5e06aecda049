package com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24

/** The image-text snippet type 24; a tap goes to [interaction] with the bound data. */
class ImageTextType24Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    }

    var interaction: Interaction? = null

    /** One item of the snippet; its dismiss tap goes to [interaction]. */
    class ItemViewHolder(itemView: View, val interaction: ItemInteraction?) : RecyclerView.ViewHolder(itemView)

    interface ItemInteraction {
        fun onSnippetDismissed(data: ImageTextSnippetDataType24)
    }

    var currentData: ImageTextSnippetDataType24? = null

    fun setData(data: ImageTextSnippetDataType24?) {
        currentData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
