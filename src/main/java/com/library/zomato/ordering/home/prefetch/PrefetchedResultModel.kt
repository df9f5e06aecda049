package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * One kept result of the home listing: the page's answer, its filters and results, when it was stored, and
 * whether it was loaded ahead of its request (prefetched, with the ids its use is tracked by).
 */
class PrefetchedResultModel(
    val searchResponse: SearchAPIResponse,
    val filterInfo: SearchData.FilterInfo?,
    val results: List<SnippetResponseData>?,
    val prefetchedAt: Long,
    val isPrefetchedResult: Boolean,
    val resultId: String?,
    val resultUniqueId: String?
)
