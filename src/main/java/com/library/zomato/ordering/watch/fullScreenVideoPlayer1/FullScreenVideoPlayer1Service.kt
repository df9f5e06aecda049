package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The full-screen player's backend: a page of videos for the query params the page was opened with. */
interface FullScreenVideoPlayer1Service {
    @GET("gw/watch/videos")
    fun getVideos(@QueryMap params: Map<String, String>): Call<FullScreenVideoPlayer1Response>
}
