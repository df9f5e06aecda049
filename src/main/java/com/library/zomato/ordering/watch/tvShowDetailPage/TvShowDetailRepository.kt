package com.library.zomato.ordering.watch.tvShowDetailPage

import com.library.zomato.ordering.watch.ResourceLiveData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads a TV show's page for the query params the page was opened with ("show_id"). */
class TvShowDetailRepository(
    private val service: TvShowDetailService,
    private val queryParams: Map<String, String?>?
) {
    val iconTvShowMainPageLiveData = ResourceLiveData<TvShowDetailPageData>()

    /** The running load; the page's model cancels it when it is cleared. */
    var job: Job? = null

    fun fetchData(scope: CoroutineScope) {
        job?.cancel()
        iconTvShowMainPageLiveData.value = Resource.loading()
        val params = queryParams.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        job = scope.launch {
            iconTvShowMainPageLiveData.value = try {
                Resource.success(service.getTvShow(params))
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}
