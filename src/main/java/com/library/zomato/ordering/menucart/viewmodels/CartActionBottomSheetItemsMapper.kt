/*
 * Turns a snippet response into rows for the cart action bottom sheet.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

internal object CartActionBottomSheetItemsMapper : (SnippetResponseData) -> List<UniversalRvData> {
    /**
     * The result has at most one row: only an EmptySnippetData snippet is kept, with
     * shouldRemoveOffset copied from the config, or null when there is no config; any other
     * snippet gives an empty list.
     */
    override fun invoke(snippetResponseData: SnippetResponseData): MutableList<UniversalRvData> {
        return ArrayList<UniversalRvData>().apply {
            val snippetData = snippetResponseData.snippetData
            if (snippetData is EmptySnippetData) {
                val item = snippetData as BaseSnippetData
                item.shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
                add(snippetData)
            }
        }
    }
}
