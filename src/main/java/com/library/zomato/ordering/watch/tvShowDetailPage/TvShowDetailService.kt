package com.library.zomato.ordering.watch.tvShowDetailPage

import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The TV-show page's backend: the show's header and its tabs (episodes by season, about). */
interface TvShowDetailService {
    @GET("gw/watch/tv-show")
    suspend fun getTvShow(@QueryMap params: Map<String, String>): TvShowDetailPageData
}
