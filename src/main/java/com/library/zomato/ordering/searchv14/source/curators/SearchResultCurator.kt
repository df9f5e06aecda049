package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns the snippets of a server page (search results, home listing, tab pages) into list rows:
 * each snippet whose data is a row type becomes one row, in order, carrying its snippet config's
 * offset setting; a snippet of a type the app does not draw is left out.
 */
object SearchResultCurator {

    @JvmStatic
    fun curateSnippets(snippets: List<SnippetResponseData>?): List<UniversalRvData> =
        snippets.orEmpty().mapNotNull { snippet ->
            (snippet.snippetData as? UniversalRvData)?.also { row ->
                snippet.snippetConfig?.shouldRemoveOffset?.let { (row as? BaseSnippetData)?.shouldRemoveOffset = it }
            }
        }

    @JvmStatic
    fun curateItems(items: List<SnippetResponseData>?): List<UniversalRvData> = curateSnippets(items)

    @JvmStatic
    fun curate(items: List<SnippetResponseData>?): List<UniversalRvData> = curateSnippets(items)

    @JvmStatic
    fun toUniversalRvDataList(snippets: List<SnippetResponseData>?): List<UniversalRvData> = curateSnippets(snippets)
}
