package com.zomato.library.locations.search.api

import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.useraddress.UserAddressesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's location endpoints the location search calls: place search, reverse geocoding, saved addresses. */
interface LocationSearchService {
    /** Places whose name matches [query], nearest to the device's point first when one is known. */
    @GET("v2/location/search")
    suspend fun search(@Query("q") query: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?): LocationSearchResponse

    /** The place at a point (e.g. the device's position). */
    @GET("v2/location/reverse")
    suspend fun reverseGeocode(@Query("lat") lat: Double, @Query("lon") lon: Double): LocationSearchResponse

    /** The user's address book. */
    @GET("v2/user/addresses")
    fun getUserAddresses(): Call<UserAddressesResponse>

    /** Deletes the saved address [addressId]. */
    @POST("v2/user/addresses/delete")
    fun deleteAddress(@Query("address_id") addressId: Int): Call<UserAddressesResponse>
}

/** The locations a search or reverse geocoding found; a failed status carries its message. */
class LocationSearchResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("locations") val locations: List<ZomatoLocation>? = null
)
