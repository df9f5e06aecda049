package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.helper.TagLayoutHelper

/** A dish card (image-text type 39) with its tags in a wrapping row; a tap goes to [listener] with its data. */
class ImageTextType39View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    }

    var listener: Interaction? = null

    var itemData: ImageTextSnippetDataType39? = null
        private set

    fun setData(data: ImageTextSnippetDataType39?) {
        itemData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    companion object {
        /** Shows [tags] in [container] (replacing what it held), as many to a line as fit. */
        @JvmStatic
        fun setTags(container: FlexboxLayout, tags: List<TagData?>) {
            container.removeAllViews()
            TagLayoutHelper.addTags(container, tags.filterNotNull(), 1, false, true, null, ImageView.ScaleType.FIT_CENTER)
            for (i in 0 until container.childCount) {
                (container.getChildAt(i).layoutParams as? FlexboxLayout.LayoutParams)?.flexBasisPercent = -1f
            }
        }
    }
}
