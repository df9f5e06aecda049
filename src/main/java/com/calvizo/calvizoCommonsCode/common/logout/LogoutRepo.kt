/*
 * The logout endpoint lives inside its repo. The wrapper base is built from the nested service
 * interface, so the request and reply types sit beside it.
 */
package com.calvizo.calvizoCommonsCode.common.logout

import com.calvizo.calvizoCommonsKit.network.RetrofitServiceWrapper
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/** Ends the user's session on the server. */
class LogoutRepo : RetrofitServiceWrapper<LogoutRepo.LogoutService>(LogoutService::class.java) {

    interface LogoutService {
        /**
         * A flat string map sent as the request body.
         */
        @POST("v1/user/logout")
        suspend fun post(@Body body: Map<String, String>): LogoutResponse
    }

    /**
     * result stays null when the reply lacks it.
     */
    data class LogoutResponse(
        @SerializedName("result")
        val result: Boolean? = null
    )
}
