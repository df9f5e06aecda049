package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of text tabs (e.g. the menu's sections); [selectedId] is the one shown selected. */
class TabSnippetType5Data(
    val tabs: List<TabItem> = emptyList(),
    var selectedId: String? = null
) : UniversalRvData {
    class TabItem(val id: String?, val title: TextData?)
}
