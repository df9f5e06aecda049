/*
 * Runs ResSharedModelImpl against the stub server on a Default-dispatcher scope. Each tab's answer
 * is read by awaiting the Deferred the model keeps in its jobs map under that tab id. A "reviews"
 * fetch must succeed with a single text_snippet_type_4 result. A "menu" fetch with a sort
 * parameter must come back as ERROR, still stamped with its tab.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import com.zomato.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Restaurant master data: a tab's fetch asks the backend for that tab and stamps the tab on the answer; an unknown tab is an error for it. */
@RunWith(RobolectricTestRunner::class)
class ResSharedModelImplTest {

    /**
     * The cast is unchecked: it takes the first element of the tab's jobs entry to be a Deferred
     * of Resource<MasterResApiResponseData>. runBlocking holds the test thread until that fetch
     * completes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ResSharedModelImpl.result(tab: String) =
        runBlocking { (jobs[tab]?.first as Deferred<Resource<MasterResApiResponseData>?>).await() }

    @Test
    fun tabDataIsFetchedForTheRestaurant() {
        StubServer.start()
        // Restaurant 501 in the dining flow; the Default dispatcher runs the fetch away from the
        // test thread.
        val model = ResSharedModelImpl(ResInitModel(501, ResInitModel.Flow.DINING), ResDataFetcherImpl(), CoroutineScope(Dispatchers.Default))

        // The answer is read through result(), which waits on the job stored for the tab.
        model.fetchMasterData(null, null, "reviews")
        val reviews = model.result("reviews")
        assertEquals(Resource.Status.SUCCESS, reviews?.status)
        assertEquals("reviews", reviews?.data?.selectedTabId)
        assertEquals(listOf("text_snippet_type_4"), reviews?.data?.results?.map { it.type })

        model.fetchMasterData(hashMapOf("sort" to "new"), null, "menu")
        val missing = model.result("menu")
        assertEquals(Resource.Status.ERROR, missing?.status)
        // Even for an error the data is present and carries the tab id, so a reader can tell which
        // tab failed.
        assertEquals("menu", missing?.data?.selectedTabId)
    }
}
