/*
 * Declares how home data is loaded and sent. Two fetches deliver their results through
 * HomeResponseCallback, two suspend functions return results directly, and uploads report through
 * InstructionResponseCallback. The defaults declared here apply to every implementation, because
 * Kotlin overrides cannot redeclare default values.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionResponseCallback
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import okhttp3.MultipartBody
import retrofit2.Response

interface HomeDataFetcher {
    fun fetchHomeDataForLocation(location: ZomatoLocation, callback: HomeResponseCallback, filterTag: String, isPinned: Boolean = false, pinnedLocation: ZLatLng? = null, filters: HashMap<String, String>? = null)
    fun fetchHomeDataAtCoordinates(latitude: Double, longitude: Double, sourceLocation: ZLatLng, radiusMeters: Int?, title: String?, distanceAwayInMeter: Double?, mapZoom: Float?, callback: HomeResponseCallback, filterTag: String = "", page: Long? = null, destinationLocation: ZLatLng? = null, filters: HashMap<*, *>? = null)
    /**
     * Returns the Retrofit Response, so callers must check for success and for a possibly null
     * body themselves.
     */
    suspend fun fetchHomeFeed(tabId: String?, page: Int, limit: Int?, cursor: String?): Response<HomeData>
    suspend fun fetchHomeSection(sectionId: String?): Any?

    fun refresh(): Unit?
    fun uploadHomeData(parts: MultipartBody, callback: InstructionResponseCallback)
}
