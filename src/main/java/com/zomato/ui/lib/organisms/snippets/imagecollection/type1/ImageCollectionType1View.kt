package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image collection snippet type 1; a tap on its container hands the container image's action to [listener]. */
class ImageCollectionType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: ImageCollectionSnippetDataType1? = null
        private set

    fun setData(data: ImageCollectionSnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
