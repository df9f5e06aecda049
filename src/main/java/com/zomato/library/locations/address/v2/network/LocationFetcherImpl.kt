/*
 * Wraps a Retrofit service for the new-user location page. A point is sent as lat/lon query
 * parameters, and the place to confirm is sent as a JSON body. Both calls answer with
 * [GetPageDataResponse].
 */
package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.newuser.repo.newuserlocation.models.GetPageDataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Fetches the new-user location page for a point from the backend, and saves the place the user confirms. */
class LocationFetcherImpl(
    private val service: Service = RetrofitHelper.createService(Service::class.java, "Zomato"),
) {
    /**
     * Can be replaced through the constructor; by default RetrofitHelper creates it under the
     * "Zomato" name.
     */
    interface Service {
        @GET("v2/location/new_user/page")
        suspend fun getPageData(@Query("lat") lat: Double, @Query("lon") lon: Double): GetPageDataResponse

        @POST("v2/location/new_user/confirm")
        suspend fun confirmLocation(@Body location: ZomatoLocation): GetPageDataResponse
    }

    /**
     * Splits the point into the two query values; callers must run this from a coroutine.
     */
    suspend fun fetchPageData(latLng: ZLatLng): GetPageDataResponse = service.getPageData(latLng.latitude, latLng.longitude)

    /**
     * Sends the whole location as the body and returns the page data the server sends back.
     */
    suspend fun confirmLocation(location: ZomatoLocation): GetPageDataResponse = service.confirmLocation(location)
}
