/*
 * Runs HomeRepository with HomeDataFetcherImpl against StubServer, reading results from
 * searchLiveData and counting network calls with StubServer.searchRequests. The first test fetches
 * with a 60-second prefetch config for "home" and walks three request types in order. The second
 * hands in a ZStoriesDAO to catch what saveStoryInDb writes.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.repo.HomeDataFetcherImpl
import com.library.zomato.ordering.home.repo.HomeRepository
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.db.ZStoriesDAO
import com.zomato.commons.network.Resource
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home listing against the backend stand-in: a page is fetched once, then served from the cache within its TTL. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {

    /**
     * The wait ends once the value leaves LOADING, in success or failure, and that value is
     * returned; a still-null value also ends it, since its status is then not LOADING.
     */
    private fun awaitResult(repository: HomeRepository): Resource<*>? {
        awaitUntil { repository.searchLiveData.value?.status != Resource.Status.LOADING }
        return repository.searchLiveData.value
    }

    @Test
    fun pageIsFetchedFromTheServerThenServedFromTheCacheUntilATabRefresh() {
        StubServer.start()
        val config = HomeListPrefetchHelper.PrefetchConfig(true, mapOf("home" to HomeListPrefetchHelper.ResultPrefetchConfig(60_000L)))
        val repository = HomeRepository(HomeDataFetcherImpl(config), null)
        // The counter is read before the first fetch, so the checks below count only this test's
        // requests even if earlier tests used the server.
        val before = StubServer.searchRequests

        repository.fetchSearchResults(SearchResultsAPIRequestData(RequestType.INITIAL))
        val first = awaitResult(repository)
        assertEquals(Resource.Status.SUCCESS, first?.status)
        assertEquals(3, repository.searchLiveData.value?.data?.results?.size)

        // A NORMAL fetch within the 60_000 ms TTL is answered from the cache: the data equals the
        // first result at once, without awaiting, and the count rises by one only.
        repository.fetchSearchResults(SearchResultsAPIRequestData(RequestType.NORMAL))
        assertEquals(first?.data, repository.searchLiveData.value?.data)
        assertEquals(before + 1, StubServer.searchRequests)

        // TAB_REFRESH does not take the cached page, so the server is asked again and the count
        // reaches before + 2.
        repository.fetchSearchResults(SearchResultsAPIRequestData(RequestType.TAB_REFRESH))
        assertEquals(Resource.Status.SUCCESS, awaitResult(repository)?.status)
        assertEquals(before + 2, StubServer.searchRequests)
    }

    /** Nothing in the program saves stories or gives the repository a DAO (README): the test gives it one. */
    @Test
    fun savedStoriesGoToTheRepositorysDao() {
        StubServer.start()
        val saved = mutableListOf<ZStoriesCollectionData>()
        val repository = HomeRepository(HomeDataFetcherImpl(), object : ZStoriesDAO {
            override suspend fun insertStories(stories: List<ZStoriesCollectionData>) {
                saved.addAll(stories)
            }
        })
        // setScope must come before saveStoryInDb, which runs the suspend insertStories in that
        // scope.
        repository.setScope(MainScope())
        repository.saveStoryInDb(listOf(ZStoriesCollectionData("s1")))
        awaitUntil { saved.isNotEmpty() }
        assertEquals(listOf("s1"), saved.map { it.id })
    }
}
