/*
 * A suspending Retrofit GET that sends each given entry as a query parameter and returns the
 * decoded smart menu page.
 */
package com.zomato.dining.smartView

import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The smart menu's backend call. */
interface SmartPageFetcher {
    @GET("gw/dining/smart_menu")
    suspend fun fetchPage(@QueryMap params: Map<String, String>): SmartPageResponse
}
