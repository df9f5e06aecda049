package com.zomato.ui.lib.organisms.snippets.helper

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/** Adds tags to a wrapping row, [TagLayoutHelper]'s way, with a gap between them. */
object TagsLayoutHelper {

    /**
     * Adds [tags] to [layout], [column] to a line, [spacing] px apart. Bit i of [defaultsMask] set
     * means argument i was left at its default (spacing 0, images fit centre).
     */
    @JvmStatic
    fun addTags(
        layout: FlexboxLayout,
        tags: List<TagData?>,
        column: Int,
        spacing: Int,
        isClickable: Boolean,
        showBorder: Boolean,
        layoutConfigData: LayoutConfigData?,
        scaleType: ImageView.ScaleType?,
        defaultsMask: Int,
    ) {
        val gap = if (defaultsMask and (1 shl 3) != 0) 0 else spacing
        val scale = if (defaultsMask and (1 shl 7) != 0) null else scaleType
        val first = layout.childCount
        TagLayoutHelper.addTags(layout, tags.filterNotNull(), column, isClickable, showBorder, layoutConfigData, scale ?: ImageView.ScaleType.FIT_CENTER)
        if (gap > 0) {
            for (i in first until layout.childCount) {
                (layout.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = gap
            }
        }
    }
}
