package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The playlist player's backend: a playlist's videos and how to share it. */
interface FullScreenVideoPlayer2Service {
    @GET("gw/watch/playlist")
    fun getPlaylist(@QueryMap params: Map<String, String>): Call<FullScreenVideoPlayer2Response>
}
