/*
 * Retrofit endpoints for the SDK's two configs. Each one suspends until the server answers with a
 * ConfigResponse.
 */
package com.calvizo.calvizoCommonsCode.common.configCall

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigService {
    /**
     * The coordinates go out as query strings, the same way LatLon holds them.
     */
    @GET("v1/config/primary")
    suspend fun fetchPrimaryConfig(
        @Query("lat") lat: String,
        @Query("lon") lon: String
    ): ConfigResponse

    @GET("v1/config/secondary")
    suspend fun fetchSecondaryConfig(
        @Query("offer_zone_last_visit_ts") offerZoneLastVisitTs: String
    ): ConfigResponse
}
