package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.snippets.ZImageTagView

/** Lays tags out in a wrapping row. */
object TagLayoutHelper {

    /**
     * Adds [tags] to [layout], [column] to a line: a tag with an image shows it (scaled with
     * [scaleType]) beside its text. [layoutConfigData] holds each tag's padding (dimension ids);
     * [showBorder] draws the tag's border colour round it; a tag takes taps only when [isClickable].
     */
    @JvmStatic
    fun addTags(
        layout: FlexboxLayout,
        tags: List<TagData>,
        column: Int,
        isClickable: Boolean,
        showBorder: Boolean,
        layoutConfigData: LayoutConfigData?,
        scaleType: ImageView.ScaleType,
    ) {
        tags.forEach { tag ->
            val view: View = if (tag.image != null) {
                ZImageTagView(layout.context).apply {
                    setTagData(tag)
                    image.scaleType = scaleType
                }
            } else {
                ZTag(layout.context).apply {
                    setTagData(tag)
                    if (showBorder) AtomicViewUtils.getColorFromData(context, tag.borderColor)?.let { setBorderColor(it) }
                }
            }
            layoutConfigData?.let {
                AtomicViewUtils.setPaddingDimens(view, it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom)
            }
            view.isClickable = isClickable
            layout.addView(view, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                flexBasisPercent = 1f / column.coerceAtLeast(1)
            })
        }
    }
}
