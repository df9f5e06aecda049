package com.zomato.dining.commons.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

object DiningUiHelper {
    /** The rows of [snippets]: each snippet whose data the app can draw, in order. */
    fun curateItems(snippets: List<SnippetResponseData>?): List<UniversalRvData> =
        snippets.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }

    fun getCuratedSnippets(snippets: List<SnippetResponseData>?): List<UniversalRvData> = curateItems(snippets)
}
