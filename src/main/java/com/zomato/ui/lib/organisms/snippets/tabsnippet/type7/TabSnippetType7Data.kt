package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of image tabs (e.g. the menu's sections with a dish picture); [selectedId] is selected. */
class TabSnippetType7Data(
    val tabs: List<TabItem> = emptyList(),
    var selectedId: String? = null
) : UniversalRvData {
    class TabItem(val id: String?, val title: TextData?, val image: ImageData?)
}
