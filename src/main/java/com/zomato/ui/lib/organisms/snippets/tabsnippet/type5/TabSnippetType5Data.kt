package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * A row of text tabs (e.g. the menu's sections); [selectedId] is the one shown selected. A sub-tab rail's
 * [subTabConfig] height wins over the rail's own; a [isNonSticky] rail may size itself to its tabs.
 */
class TabSnippetType5Data(
    val tabs: List<TabItem> = emptyList(),
    var selectedId: String? = null,
    var subTabConfig: BaseTabSnippet.TabConfig? = null,
    var isNonSticky: Boolean = false,
) : BaseTabSnippet() {
    class TabItem(val id: String?, val title: TextData?)
}
