package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** A row of text tabs drawn from [TabSnippetType5Data]: one tab a section, the data's selected one selected. */
class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    fun setData(data: TabSnippetType5Data?) {
        removeAllTabs()
        data?.tabs.orEmpty().forEach { item ->
            addTab(newTab().setText(item.title?.text).setTag(item.id), item.id == data?.selectedId)
        }
    }
}
