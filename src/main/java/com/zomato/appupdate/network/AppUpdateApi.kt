/*
 * Fetches the update config; the Response wrapper leaves HTTP status checks to the caller.
 */
package com.zomato.appupdate.network

import com.zomato.appupdate.network.data.InAppUpdateResponseData
import retrofit2.Response
import retrofit2.http.GET

interface AppUpdateApi {
    @GET("app_update/config")
    suspend fun getAppUpdateInfo(): Response<InAppUpdateResponseData>
}
