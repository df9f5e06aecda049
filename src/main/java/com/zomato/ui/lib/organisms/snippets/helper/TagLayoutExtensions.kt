package com.zomato.ui.lib.organisms.snippets.helper

import android.view.ViewGroup
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData

/**
 * Lays [tags] out as tag pills in this layout, [spacing] px apart, replacing what it showed: with
 * [isFlexbox] they wrap onto as many lines as they need, otherwise a new line starts after every
 * [column] tags. Tags without text are left out.
 */
fun FlexboxLayout.layoutTags(tags: List<TagData?>, column: Int, spacing: Int, isFlexbox: Boolean = true) {
    removeAllViews()
    flexWrap = FlexWrap.WRAP
    tags.filter { !it?.tagText?.text.isNullOrEmpty() }.forEachIndexed { index, tag ->
        val view = ZTag(context).apply { setTagData(tag) }
        addView(view, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = spacing
            bottomMargin = spacing
            isWrapBefore = !isFlexbox && column > 0 && index > 0 && index % column == 0
        })
    }
}
