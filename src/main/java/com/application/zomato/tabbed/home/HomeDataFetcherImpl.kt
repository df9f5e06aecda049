package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionResponseCallback
import com.application.zomato.tabbed.data.HomeData
import com.google.gson.JsonObject
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

/**
 * The home feed over [HomeApi] on the "Zomato" client's base URL: the tabs for a location or for
 * coordinates, a tab's feed pages, and the last location fetch again on [refresh].
 */
class HomeDataFetcherImpl(
    private val service: HomeApi = RetrofitHelper.createService(HomeApi::class.java, "Zomato")
) : HomeDataFetcher {

    companion object {
        const val HOME_URL = "gw/tabbed-home"
        const val HOME_FEED_URL = "gw/tabbed-home/feed"
        const val HOME_UPLOAD_URL = "gw/tabbed-home/upload"
    }

    private var lastFetch: (() -> Unit)? = null

    override fun fetchHomeDataForLocation(location: ZomatoLocation, callback: HomeResponseCallback, filterTag: String, isPinned: Boolean, pinnedLocation: ZLatLng?, filters: HashMap<String, String>?) {
        val fetch = {
            val point = pinnedLocation ?: location.coordinates
            val extra = HashMap<String, String>(filters ?: emptyMap())
            if (filterTag.isNotEmpty()) extra["filter_tag"] = filterTag
            if (isPinned) extra["is_pinned"] = "1"
            service.getHomeData(
                HOME_URL, location.place?.placeCellId?.toLongOrNull() ?: 0L, point.latitude, point.longitude, null, null,
                location.userDefinedLatitude ?: point.latitude, location.userDefinedLongitude ?: point.longitude,
                0, 0, null, System.currentTimeMillis().toString(), null, null, null,
                location.locationParams.filterKeys { it != "lat" && it != "lon" }, extra, null, null, null, null, null, null, emptyMap(), null
            ).enqueue(Callback(callback))
        }
        lastFetch = fetch
        fetch()
    }

    override fun fetchHomeDataAtCoordinates(latitude: Double, longitude: Double, sourceLocation: ZLatLng, radiusMeters: Int?, title: String?, distanceAwayInMeter: Double?, mapZoom: Float?, callback: HomeResponseCallback, filterTag: String, page: Long?, destinationLocation: ZLatLng?, filters: HashMap<*, *>?) {
        val fetch = {
            val extra = HashMap<String, String>()
            filters?.forEach { (k, v) -> if (k != null && v != null) extra[k.toString()] = v.toString() }
            radiusMeters?.let { extra["radius"] = it.toString() }
            title?.let { extra["title"] = it }
            page?.let { extra["page"] = it.toString() }
            if (filterTag.isNotEmpty()) extra["filter_tag"] = filterTag
            service.getHomeData(
                HOME_URL, 0L, latitude, longitude, sourceLocation.latitude, sourceLocation.longitude, latitude, longitude,
                0, 0, null, System.currentTimeMillis().toString(), null, null, null,
                emptyMap(), extra, null, null, null, null, null, null, emptyMap(), null
            ).enqueue(Callback(callback))
        }
        lastFetch = fetch
        fetch()
    }

    override suspend fun fetchHomeFeed(tabId: String?, page: Int, limit: Int?, cursor: String?): Response<HomeData> {
        val params = HashMap<String, String>()
        tabId?.let { params["tab_id"] = it }
        params["page"] = page.toString()
        limit?.let { params["limit"] = it.toString() }
        cursor?.let { params["cursor"] = it }
        return service.postHomeData(HOME_FEED_URL, null, params, JsonObject(), "")
    }

    override suspend fun fetchHomeSection(sectionId: String?): Any? =
        fetchHomeFeed(sectionId, 1, null, null).body()

    override fun refresh(): Unit? = lastFetch?.invoke()

    override fun uploadHomeData(parts: MultipartBody, callback: InstructionResponseCallback) {
        service.playGame(parts).enqueue(InstructionCallback(callback))
    }

    private class Callback(val callback: HomeResponseCallback) : APICallback<HomeData>() {
        override fun onResponseImpl(call: Call<HomeData>?, response: Response<HomeData>?) {
            val body = response?.body()
            if (body != null) callback.onSuccess(body) else callback.onFailure(Throwable(response?.message()))
        }

        override fun onFailureImpl(call: Call<HomeData>?, t: Throwable?) {
            callback.onFailure(t)
        }
    }
}
