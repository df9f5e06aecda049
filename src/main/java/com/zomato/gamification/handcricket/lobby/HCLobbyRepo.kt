/*
 * Wraps a Retrofit service for the lobby: fetchLobby posts the page type and post body as form
 * fields to the fixed lobby path and returns the parsed response. A caller may pass its own
 * service; otherwise one is built through RetrofitHelper.
 */
package com.zomato.gamification.handcricket.lobby

import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** Loads the hand-cricket lobby page from the backend ("Zomato" client). */
class HCLobbyRepo(
    private val service: HCLobbyService = RetrofitHelper.createService(HCLobbyService::class.java, "Zomato")
) {

    interface HCLobbyService {
        @FormUrlEncoded
        @POST
        suspend fun fetchLobby(
            @Url url: String,
            @Field("page_type") pageType: String?,
            @Field("post_body") postBody: String?
        ): HCLobbyResponse
    }

    companion object {
        const val LOBBY_URL = "gw/gamification/hand-cricket/lobby"
    }

    /**
     * Throws on transport or non-2xx errors; HCLobbyVM.getData catches them.
     */
    suspend fun fetchLobby(pageType: String?, postBody: String?): HCLobbyResponse =
        service.fetchLobby(LOBBY_URL, pageType, postBody)
}
