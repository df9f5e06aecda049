package com.library.zomato.ordering.home.prefetch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import java.io.Serializable

/**
 * The home listing's result cache: results kept per request key with the time they were stored,
 * each valid for its config's TTL. Results loaded ahead of the request (prefetched) are marked so,
 * and their use or discard is tracked.
 */
class HomeListPrefetchHelper(private val prefetchConfig: PrefetchConfig?) {

    /** The server's prefetch settings: whether the cache is on, and the TTL (ms) of each result kind. */
    data class PrefetchConfig(
        @SerializedName("is_enabled")
        @Expose
        val isEnabled: Boolean? = null,
        @SerializedName("result_configs")
        @Expose
        val resultConfigs: Map<String, ResultPrefetchConfig>? = null
    ) : Serializable

    data class ResultPrefetchConfig(
        @SerializedName("result_ttl")
        @Expose
        val resultTtl: Long? = null
    ) : Serializable

    /** Tracks what happens to kept results. */
    class Tracker {
        fun trackEvent(resultId: String, eventName: String, resultUniqueId: String, reason: String, extra: String) {
            Jumbo.logEvent(CustomEventMetrics("HOME_PREFETCH_RESULT", listOf(resultId, eventName, resultUniqueId, reason, extra)))
        }
    }

    /** The result kind whose TTL applies to the home listing. */
    val configKey: String = "home"

    val resultPreFetchConfigs: Map<String, ResultPrefetchConfig>?
        get() = prefetchConfig?.resultConfigs

    val prefetchedResults: HashMap<String, PrefetchedResultModel> = HashMap()

    val tracker = Tracker()

    fun isPrefetchEnabled(): Boolean = prefetchConfig?.isEnabled == true

    fun getPrefetchedResult(key: String): PrefetchedResultModel? = prefetchedResults[key]

    /** Whether a result kept at [storedAt] has outlived its TTL at [now]; no config means a TTL of 0. */
    fun isExpired(storedAt: Long, now: Long): Boolean =
        now > storedAt + (resultPreFetchConfigs?.get(configKey)?.resultTtl ?: 0L)
}
