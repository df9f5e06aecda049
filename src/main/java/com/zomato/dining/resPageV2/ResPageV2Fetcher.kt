package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.NetworkKit
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.io.Serializable

/** One page of a dining restaurant page: its rows, its look, and how to ask for the next page. */
class ResPageV2Response(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("page_ui_config") @Expose val pageUIConfig: PageUIConfig? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : Serializable

interface ResPageV2Api {
    @GET("gw/restaurant/{res_id}/dining_page")
    suspend fun getPage(@Path("res_id") resId: Int, @QueryMap params: Map<String, String>): ResPageV2Response?
}

/** Asks the backend for pages of a dining restaurant page. */
class ResPageV2Fetcher {
    private val api: ResPageV2Api by lazy { NetworkKit.createService(ResPageV2Api::class.java) }

    suspend fun fetchPage(resId: Int, params: Map<String, String>): ResPageV2Response? =
        withContext(Dispatchers.IO) { api.getPage(resId, params) }
}
