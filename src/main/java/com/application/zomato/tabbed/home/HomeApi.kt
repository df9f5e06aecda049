/*
 * Declares the Retrofit endpoints for the home tab: home feed fetches by location or by entity,
 * posting home state, progress postbacks, tab tags, aesthetics config, an access token and a game
 * call. Methods that return Call must be enqueued or executed by the caller. The suspend methods
 * run inside a coroutine and return a Response whose body is null on a non-2xx status. Five
 * methods take @Url, so the caller supplies the path. The three posts that carry x-pas-token need
 * that header value on every call.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.CalviZoAccessTokenData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.google.gson.JsonObject
import com.zomato.commons.network.ResponseLogging
import com.zomato.commons.network.TrackedApi
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.ui.atomiclib.data.config.LocalData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HomeApi {
    @JvmSuppressWildcards
    @ResponseLogging(shouldLogResponseBody = true)
    @TrackedApi
    @GET
    fun getHomeData(
        @Url url: String,
        @Query("cell_id") cellId: Long,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("user_defined_latitude") userDefinedLatitude: Double,
        @Query("user_defined_longitude") userDefinedLongitude: Double,
        @Query("did_show_tour") didShowTour: Int,
        @Query("is_manual_auto_detect") isAutoDetectLocationSet: Int,
        @Query("horizontal_accuracy") horizontalAccuracy: Int?,
        @Query("timestamp") timestamp: String?,
        @Query("is_gold_mode_on") isGoldModeOn: Int?,
        @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @QueryMap headers: Map<String, String>,
        @QueryMap extraParams: Map<String, String>,
        @Query("source") source: String?,
        @Query("show_lang_bottom_sheet") showLanguagePopup: Boolean?,
        @Query("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int?,
        @Query("showing_diet_preferences") showingDietPreferences: Boolean?,
        @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @QueryMap queryMap: Map<String, String>,
        @Query("current_app_icon_type") currentAppIconType: String?
    ): Call<HomeData>

    /**
     * The caller gets a Response and must check isSuccessful before reading the body. The city_id
     * parameter is left out when cityId is null.
     */
    @JvmSuppressWildcards
    @POST
    suspend fun postHomeData(
        @Url url: String,
        @Query("city_id") cityId: Int?,
        @QueryMap params: Map<String, String>,
        @Body body: JsonObject,
        @Header("x-pas-token") xToken: String
    ): Response<HomeData>

    /**
     * Fixed path. A null cityId leaves out the city_id parameter.
     */
    @GET("/gw/aesthetics")
    fun getAesthetics(
        @Query("city_id") cityId: Int?
    ): Call<LocalData>

    /**
     * Form-encoded: postback_params goes in the request body as a field and is left out when null,
     * while city_id and from_progress_value go in the query string.
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST
    suspend fun postProgressPostback(
        @Url url: String,
        @Query("city_id") cityId: Int?,
        @Query("from_progress_value") fromProgressValue: Int?,
        @Field("postback_params") postbackParams: String?,
        @QueryMap params: Map<String, String>,
        @Header("x-pas-token") xToken: String
    ): Response<HomeData>

    /**
     * A path on the configured base URL, like the other calls.
     */
    @POST("/gw/calvizo/auth/get-access-token")
    fun getCalvizoAccessToken(): Call<CalviZoAccessTokenData>

    /**
     * Returns tag data rather than HomeData. The token header and JSON body are both required.
     */
    @JvmSuppressWildcards
    @POST
    suspend fun postTabTags(
        @Url url: String,
        @Header("x-pas-token") xToken: String,
        @Body body: JsonObject
    ): Response<TabTagData>

    /**
     * Entity form of the home fetch. It takes entity_name and location_type in place of the
     * lat/lon pairs, timestamp and is_manual_auto_detect, and it adds force_entity_title,
     * force_entity_subtitle and sharing_context. Here should_not_detect_nearby_address is a
     * required Int, while it is optional in getHomeData.
     */
    @JvmSuppressWildcards
    @ResponseLogging(shouldLogResponseBody = true)
    @TrackedApi
    @GET
    fun getHomeDataForEntity(
        @Url url: String,
        @Query("cell_id") cellId: Long,
        @Query("entity_name") entityName: String?,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @QueryMap params: Map<String, String>,
        @Query("did_show_tour") didShowTour: Int,
        @Query("should_not_detect_nearby_address") shouldNotDetectNearbyAddress: Int,
        @Query("location_type") locationType: String?,
        @Query("horizontal_accuracy") horizontalAccuracy: Int?,
        @Query("is_gold_mode_on") isGoldModeOn: Int?,
        @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
        @Query("is_precise_location_denied") isPreciseLocationDenied: Boolean?,
        @Query("force_entity_title") forceEntityTitle: String?,
        @Query("force_entity_subtitle") forceEntitySubtitle: String?,
        @QueryMap headers: Map<String, String>,
        @QueryMap extraParams: Map<String, String>,
        @Query("source") source: String?,
        @Query("show_lang_bottom_sheet") showLanguagePopup: Boolean?,
        @Query("is_shared_location_flow") isSharedLocationFlow: Boolean?,
        @Query("showing_diet_preferences") showingDietPreferences: Boolean?,
        @Query("is_device_location_permission_denied") isDeviceLocationPermissionDenied: Boolean?,
        @QueryMap queryMap: Map<String, String>,
        @Query("sharing_context") sharingContext: String?,
        @Query("current_app_icon_type") currentAppIconType: String?
    ): Call<HomeData>

    /**
     * Takes a raw RequestBody, so the caller sets its content type and encoding.
     */
    @JvmSuppressWildcards
    @POST("/gw/reward/playgame")
    fun playGame(@Body params: RequestBody): Call<InstructionCommonResponse>
}
