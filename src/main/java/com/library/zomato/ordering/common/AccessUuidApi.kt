/*
 * Declares the guest-login endpoint: a POST to guest_login.json with the given map sent as query
 * parameters.
 */
package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AccessUuidApi {

    @POST("guest_login.json")
    fun requestGuestLogin(@QueryMap params: Map<String, String>): Call<GsonGenericAccessUuidResponse>
}
