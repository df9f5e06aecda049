/*
 * Fetches master restaurant data per tab type on the given coroutine scope, keeping one tracked
 * job per tab. fetchMasterData cancels the earlier job for the same tab and launches a new async
 * block on Dispatchers.IO with exceptionHandler attached. It stores that Deferred in jobs together
 * with the listener. Uncaught failures reach CoroutineErrorHandler, which prints the stack trace.
 * When scope is null, no job is created but the call still returns true.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcher
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.TabFetchListener
import java.util.HashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class ResSharedModelImpl(
    val resInitModel: ResInitModel?,
    val masterService: ResDataFetcher?,
    val scope: CoroutineScope?
) : TabFilter {
    var selectedTabType: String? = null
    /**
     * Keyed by tab type; each value pairs the latest fetch job for that tab with the listener
     * passed alongside it.
     */
    val jobs: HashMap<String, Pair<Job?, TabFetchListener?>> = hashMapOf()

    val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler, this)

    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, val owner: ResSharedModelImpl) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            owner.resInitModel?.resId
            exception.printStackTrace()
        }
    }

    init {
        resInitModel?.flow?.ordinal
    }

    val masterData: MutableLiveData<Resource<MasterResApiResponseData>> = MutableLiveData()

    override fun fetchMasterData(map: HashMap<*, *>?, listener: TabFetchListener?, tabType: String): Boolean {
        // Cancels any earlier fetch for this tab first, so repeated calls for one tab leave only
        // the newest job running.
        jobs[tabType]?.first?.cancel(null)
        jobs[tabType] = executeOnBackground(exceptionHandler) {
            // A null or empty map sends null params; otherwise keys and values are turned into
            // strings, e.g. {1=true} becomes {"1"="true"}. resId falls back to 0 when resInitModel
            // is null.
            if (map.isNullOrEmpty()) {
                masterService?.fetchMasterData(null, tabType, null, resInitModel?.resId ?: 0)
            } else masterService?.fetchMasterData(map.entries.associate { it.key.toString() to it.value.toString() }, tabType, null, resInitModel?.resId ?: 0)
        } to listener
        // async starts eagerly by default, so start() returns false here for a job that is already
        // running.
        jobs[tabType]?.first?.start()
        return true
    }

    /**
     * Returns null when scope is null, so the block never runs; element is merged with
     * Dispatchers.IO into the child context.
     */
    private fun <T> executeOnBackground(element: CoroutineContext.Element, block: suspend () -> T): Deferred<T>? =
        scope?.async(element + Dispatchers.IO) {
            block()
        }

    companion object {
        const val DELAY_MILLIS = 100L
    }
}
