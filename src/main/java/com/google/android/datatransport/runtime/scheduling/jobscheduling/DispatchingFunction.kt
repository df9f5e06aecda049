package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponseData
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.commons.network.Resource

/**
 * App code that R8 moved into this package: one class, [kind] picks whose body runs for [target].
 * Kind 23: the generic listing view model's map of its repository's page into what the page shows.
 */
class DispatchingFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        23 -> {
            val viewModel = target as GenericListingViewModel
            @Suppress("UNCHECKED_CAST")
            val page = (value as Resource<GenericListingResponseData>?)?.takeIf { it.status == Resource.Status.SUCCESS }?.data
            // Only a loaded page replaces what is shown; a failed load keeps the rows already there.
            if (page != null) {
                viewModel.isDataLoaded = true
                viewModel.snippets = page.results
                page.header?.let { viewModel.headerLiveData.value = it }
                page.bgColor?.let { viewModel.colorLiveData.value = it }
                viewModel.rvLiveData.value = SearchResultCurator.curateSnippets(page.results)
            }
            page
        }
        else -> throw IllegalArgumentException("DispatchingFunction: no body for kind $kind")
    }
}
