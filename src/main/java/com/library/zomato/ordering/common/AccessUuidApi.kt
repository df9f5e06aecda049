package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse
import retrofit2.Call
import retrofit2.http.POST as o
import retrofit2.http.QueryMap as u

interface AccessUuidApi {

    /**
     * GetAccessUuid.fetchAccessUuid calls this with the version map as params.
     */
    @o("guest_login.json")
    fun requestGuestLogin(@u params: Map<String, String>): Call<GsonGenericAccessUuidResponse>
}
